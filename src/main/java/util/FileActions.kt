package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

/**
 * Sharing and opening of the app's own files, by their FileProvider uri.
 */
object FileActions {

    fun sharePdf(context: Context, uri: Uri) = share(context, uri, "application/pdf")

    fun shareTxt(context: Context, uri: Uri) = share(context, uri, "text/plain")

    /** A PDF straight to the app with that package; without it installed, the chooser opens instead. */
    fun shareToApp(context: Context, packageName: String, uri: Uri) {
        try {
            context.startActivity(sendIntent(uri, "application/pdf").setPackage(packageName))
        } catch (e: ActivityNotFoundException) {
            sharePdf(context, uri)
        }
    }

    fun openTxt(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    private fun share(context: Context, uri: Uri, type: String) {
        context.startActivity(Intent.createChooser(sendIntent(uri, type), context.getString(R.string.share)))
    }

    private fun sendIntent(uri: Uri, type: String) = Intent(Intent.ACTION_SEND).setType(type)
        .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
