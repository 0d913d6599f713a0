/*
 * Runs three generated JPEGs of known aspect ratio through the pre-crop screen, the editor and the
 * name dialog, and checks the resulting PDF by the shape of its pages. openPreCrop writes the
 * images to the cache dir, openEditor taps next into EditorActivity, and export fills the name
 * dialog and returns the file expected in FileHelper's pdf folder. pageShapes reads each page's
 * width over height rounded to a half, so wide, tall and square pages come back as 2.0, 0.5 and
 * 1.0. NATIVE graphics mode gives real bitmaps, so image sizes survive encoding and decoding.
 */
package images

import core.deviceFileRoots
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContext
import app.image.FileHelper
import com.itextpdf.text.pdf.PdfReader
import com.sysalor.pdf.activity.EditorActivity
import com.sysalor.pdf.activity.ExportSuccessActivity
import com.sysalor.pdf.activity.PdfViewerActivity
import com.sysalor.pdf.activity.PreCropActivity
import com.sysalor.pdf.activity.SortingImageActivity
import com.sysalor.pdf.adapter.SortingAdapter
import com.sysalor.smartcropper.view.CropImageView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File
import java.io.FileOutputStream

/** Images to PDF through the app's screens: pre-crop, editor (rotate, sorting), name dialog, export screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesToPdfTest {
    // width / height of the three test images: wide, tall, square (pages are told apart by their shape)
    private val shapes = listOf(2.0, 0.5, 1.0)

    /** As on a device, the app's external files lie under external storage; FileProvider's roots are read afresh. */
    @Before
    fun fileProviderRoots() {
        deviceFileRoots()
    }

    @Test
    fun threeImagesBecomeAPdfWithItsRowAndTheExportScreen() {
        val editor = openEditor()
        // export returns once the editor has started its next screen, so the file and its row are
        // read only after that point.
        val pdf = export(editor, "three pages")

        // With no edits, the pages keep the images' order and shapes: wide, tall, square.
        assertEquals(shapes, pageShapes(pdf))
        val row = runBlocking { AppContext.getInstance().findPdfData(pdf.path) }!!
        assertEquals("three pages", row.pdfName)
        // The row's page count is 3, one page for each image.
        assertEquals(3, row.pdfPageCount)

        // The editor can start more than one activity, so intents are drained in order until the
        // export screen's intent turns up. The sequence ends at the first null, and first then
        // throws if no such intent was found.
        val intent = generateSequence { shadowOf(editor).nextStartedActivity }
            .first { it.component!!.className == ExportSuccessActivity::class.java.name }
        val success = Robolectric.buildActivity(ExportSuccessActivity::class.java, intent).setup().get()
        val name = success.findViewById<TextView>(R.id.tvFileName)!!
        val thumbnail = success.findViewById<ImageView>(R.id.ivThumb)!!
        // The file name and the thumbnail are filled in asynchronously, so both are awaited before
        // open is tapped.
        waitFor { name.text.toString() == "three pages" && thumbnail.drawable != null }
        success.findViewById<View>(R.id.tvOpen)!!.performClick()
        val viewer = shadowOf(success).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, viewer.component!!.className)
    }

    @Test
    fun aPageRotatedInTheEditorIsRotatedInThePdf() {
        val editor = openEditor()
        // One rotate turns the shown first page from wide (2.0) to tall (0.5) and leaves the other
        // two as they were.
        editor.findViewById<View>(R.id.llRotat)!!.performClick()

        assertEquals(listOf(0.5, 0.5, 1.0), pageShapes(export(editor, "rotated")))
    }

    @Test
    fun theSortedOrderIsThePageOrder() {
        val editor = openEditor()
        editor.findViewById<View>(R.id.llSorting)!!.performClick()
        val request = shadowOf(editor).nextStartedActivity
        val sorting = Robolectric.buildActivity(SortingImageActivity::class.java, request).setup().get()
        val adapter = sorting.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as SortingAdapter
        adapter.moveItem(0, 2) // what a drag of the first page onto the third does
        sorting.findViewById<View>(R.id.tvConfirm)!!.performClick()
        // The sorting screen's result is handed to the editor by hand, because Robolectric does
        // not deliver a started activity's result to its caller on its own.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(sorting).resultIntent)

        // Moving the wide first page to the end gives tall, square, wide.
        assertEquals(listOf(0.5, 1.0, 2.0), pageShapes(export(editor, "sorted")))
    }

    @Test
    fun nextOnTheFirstOfThreePagesShowsTheSecond() {
        val preCrop = openPreCrop()
        // Both screens show position/total, so one next from the first of three images gives 2/3.
        preCrop.findViewById<View>(R.id.nextPic)!!.performClick()
        assertEquals("2/3", preCrop.findViewById<TextView>(R.id.tvNumber)!!.text.toString())

        val editor = openEditor()
        editor.findViewById<View>(R.id.nextPic)!!.performClick()
        assertEquals("2/3", editor.findViewById<TextView>(R.id.tvNumber)!!.text.toString())
    }

    @Test
    fun resetPutsAMovedFrameBackRoundTheWholeImage() {
        val preCrop = openPreCrop()
        val first = File(RuntimeEnvironment.getApplication().cacheDir, "image0.jpg").path
        // Each CropImageView carries its image's path as its tag, which picks the first image's
        // view out of all the pages.
        val view = views(preCrop.window.decorView, CropImageView::class.java).first { it.tag == first }
        view.cropPoints = arrayOf(Point(20, 20), Point(200, 20), Point(200, 100), Point(20, 100)) // a dragged frame
        preCrop.findViewById<View>(R.id.llReset)!!.performClick()

        val image = (view.drawable as BitmapDrawable).bitmap
        // The full frame reaches width - 1 and height - 1, the last pixel on each axis. For a 300
        // x 150 image the corners are (0,0), (299,0), (299,149) and (0,149).
        val (right, bottom) = image.width - 1 to image.height - 1
        val whole = listOf(Point(0, 0), Point(right, 0), Point(right, bottom), Point(0, bottom))
        assertEquals(whole, view.cropPoints.toList())
    }

    /** Three images made here, on the pre-crop screen. */
    private fun openPreCrop(): PreCropActivity {
        val app = RuntimeEnvironment.getApplication()
        val paths = shapes.mapIndexed { i, shape ->
            val bitmap = Bitmap.createBitmap((300 * shape).toInt().coerceAtMost(300), (300 / shape).toInt().coerceAtMost(300), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200))
            // The files are named image0 to image2 in shapes order; the reset test finds the first
            // image's view by that path.
            File(app.cacheDir, "image$i.jpg").apply { FileOutputStream(this).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }.path
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreCropActivity.start(caller, ArrayList(paths))
        val preCrop = Robolectric.buildActivity(PreCropActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Waits until some crop view has corner points, which happens only once an image has
        // loaded into it.
        waitFor { views(preCrop.window.decorView, CropImageView::class.java).any { it.cropPoints != null } }
        return preCrop
    }

    /** The three images through the pre-crop screen ("next") into the editor. */
    private fun openEditor(): EditorActivity {
        val preCrop = openPreCrop()
        preCrop.findViewById<View>(R.id.tvNext)!!.performClick()
        // peek leaves the intent in place, so the next line can still take it.
        waitFor { shadowOf(preCrop).peekNextStartedActivity() != null }
        val editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(preCrop).nextStartedActivity).setup().get()
        val pager = editor.findViewById<ViewGroup>(R.id.picViewPager)!!
        waitFor { views(pager, ImageView::class.java).any { it.drawable != null } }
        return editor
    }

    /** Export under the name typed into the name dialog; the PDF once the export screen is started. */
    private fun export(editor: EditorActivity, name: String): File {
        editor.findViewById<View>(R.id.tvExport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(name)
        dialog.findViewById<View>(R.id.btn_ok)!!.performClick()
        // The export counts as done once the editor starts another activity, and the PDF is
        // expected to exist by then.
        waitFor { shadowOf(editor).peekNextStartedActivity() != null }
        // The path is built here rather than taken from the app: the typed name plus .pdf in
        // FileHelper's pdf folder.
        return File(FileHelper.instance.pdfPath, "$name.pdf")
    }

    private fun pageShapes(pdf: File): List<Double> {
        val reader = PdfReader(pdf.path)
        return (1..reader.numberOfPages).map { page ->
            val size = reader.getPageSize(page)
            // Rounding twice the ratio and halving snaps the shape to the nearest 0.5. For
            // example, a 300 x 150 page gives round(4.0) / 2 = 2.0, and 150 x 300 gives round(1.0)
            // / 2 = 0.5.
            Math.round(size.width / size.height * 2) / 2.0
        }.also { reader.close() }
    }

    /**
     * A depth-first walk in which children are listed before their parent, and the root itself is
     * included when it has the asked type.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList()) +
            listOfNotNull(root.takeIf { type.isInstance(it) }?.let(type::cast))

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws IllegalStateException("timed out") once 10 s have passed without the
            // condition holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
