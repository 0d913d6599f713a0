/*
 * Replacement for the maker's images-to-PDF writer (com.sysalor.pdfimages.CreatePdfUtil), on iText 5: one page
 * per image, in the given order, each page the size of its image.
 */
package com.sysalor.pdfimages;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class CreatePdfUtil {

    private CreatePdfUtil() {
    }

    public static Options createOptions() {
        return new Options();
    }

    /** Writes the images to options' output file; false when there is no image or one can't be read or written. */
    public static boolean create(Options options) {
        if (options.imagesUri == null || options.imagesUri.isEmpty()) {
            return false;
        }
        Document document = new Document();
        document.setMargins(0, 0, 0, 0);
        try (FileOutputStream out = new FileOutputStream(options.outFilePath)) {
            PdfWriter.getInstance(document, out);
            for (String path : options.imagesUri) {
                Image image = Image.getInstance(path);
                document.setPageSize(new Rectangle(image.getWidth(), image.getHeight()));
                if (document.isOpen()) {
                    document.newPage();
                } else {
                    document.open();
                }
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            document.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final class Options {
        private ArrayList<String> imagesUri;
        private String outFilePath;

        public ArrayList<String> getImagesUri() {
            return imagesUri;
        }

        public void setImagesUri(ArrayList<String> imagesUri) {
            this.imagesUri = imagesUri;
        }

        public String getOutFilePath() {
            return outFilePath;
        }

        public void setOutFilePath(String outFilePath) {
            this.outFilePath = outFilePath;
        }
    }
}
