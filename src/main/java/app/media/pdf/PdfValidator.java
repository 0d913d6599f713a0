package app.media.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.pdf.PdfReader;

public final class PdfValidator {
    public static final PdfValidator INSTANCE = new PdfValidator();
    public static final PdfValidator instance = INSTANCE;

    /**
     * 通过 {@link ParcelFileDescriptor} 判断PDF是否是破损的
     */
    public final boolean isBrokenDescriptor(ParcelFileDescriptor pfd) {
        PdfRenderer renderer;
        try {
            // Any exception while opening counts as broken. A renderer that opens is closed at
            // once.
            renderer = new PdfRenderer(new ParcelFileDescriptor(pfd));
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        renderer.close();
        return false;
    }

    /**
     * 通过打开文档判断
     */
    public final boolean isBrokenFile(
            String path // 文件路径
    ) {
        PdfReader pdfDocument = null;
        try {
            pdfDocument = new PdfReader(path);
            // An encrypted (password) document counts as broken. Any Throwable also counts as
            // broken.
            return pdfDocument.isEncrypted();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        } finally {
            // This runs on every exit once the document was created, including when isEncrypted() throws.
            if (pdfDocument != null) {
                pdfDocument.close();
            }
        }
    }
}
