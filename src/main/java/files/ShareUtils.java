package files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * Hands a PDF to other apps through the system share sheet.
 */
public final class ShareUtils {
    public static final ShareUtils INSTANCE = new ShareUtils();

    private ShareUtils() {
    }

    public final void shareFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The receiving app reads the content uri with this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
