/*
 * Robolectric runs of the compress, extract-text and extract-images tools through their view
 * models and result screens, using real PDFs written with iText. Each test builds its source PDF
 * in the cache folder from generated JPEGs or text. It then calls the view model with an output
 * path from toolOutput and the createData row factory, waits on the LiveData with await, and
 * clicks through the result screen opened from the intent the tools send. TestMediaStore is
 * registered for every test, so the media calls the tools make reach its shared row list.
 */
package compress

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.core.AppContext
import app.image.FileHelper
import app.image.ToolUiHelper
import app.media.pdf.MediaFileUtils
import app.pdf.vm.CompressPdfViewModel
import app.pdf.vm.ExtractImagesViewModel
import app.pdf.vm.ExtractTextViewModel
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.pdf.activity.PdfCompressActivity
import com.sysalor.pdf.activity.PdfCompressSuccessActivity
import com.sysalor.pdf.activity.PdfExtractImagesActivity
import core.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.random.Random

/** Compress, extract text and extract images, with the screens and calls PdfSelectFragment uses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompressExtractTest {
    /**
     * A plain activity used only as the launching context; lazy so that it is built on first use
     * inside the running test.
     */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun mediaStore() {
        // rows is shared across tests, so it is emptied before the provider is registered under
        // the MediaStore authority.
        TestMediaStore.rows.clear()
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun quality20MakesALargeJpegPdfSmallerWithItsRowAndTheSuccessScreenShowsBothSizes() {
        // A single 900 by 900 noisy JPEG at quality 95 makes a large source, which leaves
        // compression at quality 20 room to shrink it.
        val source = pdf("big.pdf", jpeg(900, 95))
        val quality = pickQuality(source.length())
        assertEquals(20, quality)

        val output = toolOutput(3, ".pdf")
        val viewModel = CompressPdfViewModel()
        viewModel.compress(caller, source.path, output, quality, AppContext.getInstance(), ::createData)
        val uri = viewModel.uri.await()
        assertTrue(File(output).name.startsWith("PDF_COMPRESS_"))
        // The output must be under half the source: a 400 KB source must compress to less than 200
        // KB.
        assertTrue(File(output).length() < source.length() / 2)
        // The output gets a row in the app's PDF data, built through createData.
        assertNotNull(runBlocking { AppContext.getInstance().findPdfData(output) })

        PdfCompressSuccessActivity.Companion.start(caller, output, uri, source.length(), File(output).length())
        // The success screen is built from the intent that start sent, so it receives the same
        // extras the app passes.
        val screen = Robolectric.buildActivity(PdfCompressSuccessActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The before text is the formatted source size inside pdf_compress_before, while the after
        // text is the formatted output size alone.
        assertEquals(screen.getString(R.string.pdf_compress_before, Formatter.formatFileSize(screen, source.length())), text(screen, R.id.tv_before))
        assertEquals(Formatter.formatFileSize(screen, File(output).length()), text(screen, R.id.tv_after_size))
    }

    @Test
    fun knownTextGoesIntoATextFileWithItsRowAndATextlessPdfGivesStatus1() {
        val viewModel = ExtractTextViewModel()
        val output = toolOutput(4, ".txt")
        viewModel.extractText(caller, pdf("text.pdf", text = "Quarterly report 2024").path, output, AppContext.getInstance(), ::createData)
        // Text was found and written, and the status is 2; the textless PDF below gives 1 and no
        // output file.
        assertEquals(2, viewModel.status.await())
        assertTrue(File(output).name.startsWith("PDF_TEXT_"))
        assertEquals("Quarterly report 2024", File(output).readText().trim())
        assertNotNull(runBlocking { AppContext.getInstance().findPdfData(output) })

        val noText = ExtractTextViewModel()
        val none = toolOutput(4, "_none.txt")
        // A PDF holding only an image has no text to extract.
        noText.extractText(caller, pdf("image.pdf", jpeg(50, 90)).path, none, AppContext.getInstance(), ::createData)
        assertEquals(1, noText.status.await())
        assertFalse(File(none).exists())
    }

    @Test
    fun twoImagesGiveTwoPngsThatAreBrowsedAndOneDeletedWhileTheLastIsKept() {
        val (first, second) = extractTwoImages()
        // Images are named after the source's base name with a 1-based index and are placed in an
        // img folder.
        assertEquals(listOf("two_1.png", "two_2.png"), listOf(File(first).name, File(second).name))
        assertEquals("img", File(first).parentFile!!.name)
        val screen = openImages(first, second)
        // The counter reads current over total; iv_next moves to the second image.
        assertEquals("1 / 2", text(screen, R.id.tv_number))
        screen.findViewById<View>(R.id.iv_next)!!.performClick()
        assertEquals("2 / 2", text(screen, R.id.tv_number))

        // The delete acts on the image being shown, which is the second one; the first becomes the
        // only image left.
        screen.findViewById<View>(R.id.btn_delete)!!.performClick()
        assertFalse(File(second).exists())
        assertEquals("1 / 1", text(screen, R.id.tv_number))
        // Runs a second's worth of main-looper work before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.btn_delete)!!.performClick()
        // The last remaining image is not deleted: a toast appears and the file stays.
        assertEquals(screen.getString(R.string.pdf_extract_delete_tips), ShadowToast.getTextOfLatestToast())
        assertTrue(File(first).exists())
    }

    @Test
    fun anImageDeletedBeforeTheAppIsRestoredStaysDeleted() {
        val (first, second) = extractTwoImages()
        val controller = Robolectric.buildActivity(PdfExtractImagesActivity::class.java, imagesIntent(first, second)).setup()
        controller.get().findViewById<View>(R.id.btn_delete)!!.performClick()
        assertFalse(File(first).exists())
        // State is saved after the deletion, as the system would keep it.
        val state = Bundle().also { controller.saveInstanceState(it) }

        // The process was gone: the system starts the screen again from its intent and the saved state.
        val restored = Robolectric.buildActivity(PdfExtractImagesActivity::class.java, imagesIntent(first, second)).setup(state).get()
        assertEquals("1 / 1", text(restored, R.id.tv_number))
        // The intent still lists both paths, so the single remaining entry can only come from the
        // saved state.
        assertEquals(listOf(second), restored.adapter.data)
    }

    @Test
    fun leavingThroughTheBackDialogDeletesTheExtractedImages() {
        val (first, second) = extractTwoImages()
        val screen = openImages(first, second)
        // Back does not finish the screen at once; it shows the quit dialog first.
        screen.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Confirming deletes both extracted files and finishes the screen.
        screen.quitBinding.btnOk.performClick()
        assertFalse(File(first).exists() || File(second).exists())
        assertTrue(screen.isFinishing)
    }

    /** PdfCompressActivity as compress(path, size) opens it: the estimate follows the option; OK returns "quality". */
    private fun pickQuality(size: Long): Int {
        val intent = Intent(caller, PdfCompressActivity::class.java).putExtras(bundleOf("size" to size))
        val activity = Robolectric.buildActivity(PdfCompressActivity::class.java, intent).setup().get()
        val binding = activity.binding
        // The default option estimates 20 percent of the size; for a size of 1000 bytes that is
        // 200 bytes, formatted.
        assertEquals(Formatter.formatFileSize(activity, size * 20 / 100), binding.tvExtra.text.toString())
        binding.ivIconTop.performClick()
        assertEquals(Formatter.formatFileSize(activity, size * 80 / 100), binding.tvExtra.text.toString())
        // Going back to the bottom option before OK makes the returned quality 20, which the
        // caller asserts.
        binding.ivIconBottom.performClick()
        binding.btnOk.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Returns 0 if the extra is missing, and the caller's assert catches that.
        return shadowOf(activity).resultIntent.getIntExtra("quality", 0)
    }
}

/** extractImages(path) of PdfSelectFragment on a PDF of two images. */
fun extractTwoImages(): List<String> {
    // Two images of 60 and 80 pixels make a two-page PDF named two, so the outputs are named two_1
    // and two_2.
    val source = pdf("two.pdf", jpeg(60, 90), jpeg(80, 90))
    val viewModel = ExtractImagesViewModel()
    viewModel.extractImages(source.path, FileHelper.getInstance().filesImagePath, MediaFileUtils.getBaseName(source.path))
    // paths is expected to be set; a null value would throw here.
    return viewModel.paths.await()!!
}

/** The screen as onExtractImagesResult opens it. */
fun openImages(vararg paths: String): PdfExtractImagesActivity =
    Robolectric.buildActivity(PdfExtractImagesActivity::class.java, imagesIntent(*paths)).setup().get()

/** The intent onExtractImagesResult sends. */
fun imagesIntent(vararg paths: String): Intent {
    // A throwaway activity captures the intent that LAUNCHER.start sends, so tests open the screen
    // exactly as the app does.
    val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
    PdfExtractImagesActivity.LAUNCHER.start(caller, arrayListOf(*paths))
    return shadowOf(caller).nextStartedActivity
}

/**
 * Reads a TextView's text; the call throws if the ID is absent from the screen.
 */
fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

/** The output name PdfSelectFragment builds: the tool's key in the PDF folder. */
fun toolOutput(type: Int, suffix: String) =
    FileHelper.getInstance().pdfPath + File.separator + ToolUiHelper.getToolEventKey(type) + suffix

/** The row PdfSelectFragment.createData makes. */
fun createData(path: String, uri: Uri?): PdfData = PdfData(
    0L, path, (uri ?: FileHelper.getInstance().pathToUri(path)).toString(), 0, "",
    MediaFileUtils.getBaseName(path), System.currentTimeMillis(), false
)

/** A noisy square JPEG (noise keeps it large at high quality). */
fun jpeg(side: Int, quality: Int): ByteArray {
    // Seeded by side, so equal sizes give identical pixels and repeatable file sizes.
    val random = Random(side)
    // Each pixel is fully opaque with a random 24-bit colour.
    val bitmap = Bitmap.createBitmap(IntArray(side * side) { 0xFF000000.toInt() or random.nextInt(0xFFFFFF) }, side, side, Bitmap.Config.ARGB_8888)
    return java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
}

/** A PDF written with iText 5 in the cache folder: one page per image, or one page of text. */
fun pdf(name: String, vararg images: ByteArray, text: String? = null): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    val document = Document()
    // Binds the document to the file's stream; close below flushes the content and closes the
    // stream.
    PdfWriter.getInstance(document, FileOutputStream(file))
    document.open()
    // Text, when given, goes on the first page.
    text?.let { document.add(Paragraph(it)) }
    // Each image follows a page break and is scaled to fit a 400 by 400 point box while keeping
    // its aspect ratio.
    images.forEach { document.newPage(); document.add(Image.getInstance(it).apply { scaleToFit(400f, 400f) }) }
    document.close()
    return file
}
