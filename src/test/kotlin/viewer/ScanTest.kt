/*
 * Tests ScanCodeResultActivity showing and copying a scan result, and QrCodeActivity started for a
 * bar-code scan on a machine with no camera. QrCodeActivity.type is static and must be set before
 * either screen starts, since both read it. The scanner is started from the intent that
 * ScanContract builds, then the main looper is polled until zxing's error dialog appears.
 */
package viewer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import app.util.Analytics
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
import org.robolectric.shadows.ShadowAlertDialog
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

/** The code scanner and its result screen. This machine has no camera. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun theResultShowsAndCopyPutsItOnTheClipboard() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // type is shared static state, set before the result screen starts so it takes the
        // bar-code variant.
        QrCodeActivity.type = "bar_code"
        ScanCodeResultActivity.start(caller, "hello 123")
        // The result screen is built from the intent that start sent, carrying "hello 123".
        val result = Robolectric.buildActivity(ScanCodeResultActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("hello 123", result.binding.scannerContent.text.toString())

        result.binding.copyButton.performClick()
        val clipboard = result.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item holds exactly the shown text.
        assertEquals("hello 123", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copy is recorded under the scan type.
        assertEquals("条形码扫描_成功页点击复制", Analytics.firebase.loggedEvents.last())
    }

    @Test
    fun withoutACameraTheScannerOpensSaysSoAndCloses() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As ToolsFragment starts a bar code scan: the camera permission first.
        shadowOf(caller.application).grantPermissions(Manifest.permission.CAMERA)
        QrCodeActivity.type = "bar_code"
        // ONE_D_CODE_TYPES limits the scan to linear bar codes, and setCaptureActivity makes the
        // contract's intent target QrCodeActivity.
        val options = ScanOptions().setCaptureActivity(QrCodeActivity::class.java).setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES)
        val intent = ScanContract().createIntent(caller, options)
        val controller = Robolectric.buildActivity(QrCodeActivity::class.java, intent).setup()
        val scanner = controller.get()
        // The title comes from the bar-code type set above.
        assertEquals(scanner.getString(R.string.bar_code_title), scanner.binding.title.text.toString())

        // zxing opens the camera on its own thread; with none, its CaptureManager tells the user and
        // closes the scanner on OK.
        var dialog: AlertDialog? = null
        val end = System.currentTimeMillis() + 10_000
        // The dialog is polled for up to 10 s, because the camera open fails on another thread.
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            Thread.sleep(20)
        }
        assertEquals(scanner.getString(R.string.zxing_msg_camera_framework_bug), shadowOf(dialog).message)
        // OK on the error dialog finishes the scanner.
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scanner.isFinishing)
        // The lifecycle is driven to destroy so the test can check the scanner ends fully, not
        // only finishing.
        controller.pause().stop().destroy()
        assertTrue(scanner.isDestroyed)
    }
}
