package app.image;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * Sends a PDF (by its content uri) to one app, or to the app the user picks.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** Straight to the app with that package; without it installed, the chooser opens instead. */
    public static void shareToApp(Context context, String packageName, Uri uri) {
        Intent intent = createShareIntent(uri);
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareMore(context, uri);
        }
    }

    public static void shareMore(Context context, Uri uri) {
        context.startActivity(Intent.createChooser(createShareIntent(uri), context.getString(R.string.share)));
    }

    private static Intent createShareIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
