package viewer

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.sysalor.pdf.activity.QrCodeActivity
import com.sysalor.pdf.activity.ScanCodeResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

/** The code scanner and its result screen. This machine has no camera. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun theResultShowsAndCopyPutsItOnTheClipboard() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScanCodeResultActivity.start(caller, "hello 123")
        val result = Robolectric.buildActivity(ScanCodeResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("hello 123", result.binding.scannerContent.text.toString())

        result.binding.copyButton.performClick()
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello 123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theScannerOpensAndClosesWithoutACamera() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As ToolsFragment starts a bar code scan.
        QrCodeActivity.type = "bar_code"
        val options = ScanOptions().setCaptureActivity(QrCodeActivity::class.java).setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES)
        val intent = ScanContract().createIntent(caller, options)
        val controller = Robolectric.buildActivity(QrCodeActivity::class.java, intent).setup()
        val scanner = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(scanner.getString(R.string.bar_code_title), scanner.binding.title.text.toString())

        controller.pause().stop().destroy()
        assertTrue(scanner.isDestroyed)
    }
}
