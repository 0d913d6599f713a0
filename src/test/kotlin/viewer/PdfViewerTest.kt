/*
 * Tests PdfViewerActivity opened by file path and by content URI through its start helper, by
 * another app's VIEW intent, and on a password-protected PDF. PDFs are written with iText into
 * FileHelper's pdfPath, and TestMediaStore serves their paths and bytes by URI. open builds the
 * viewer, then polls the main looper until the page count is set and the latest dialog has closed,
 * because loading runs off the main thread. The encrypted case is instead awaited by its toast,
 * since no pages ever load.
 */
package viewer

import android.app.Activity
import core.deviceFileRoots
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.image.FileHelper
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.sysalor.pdf.activity.MainActivity
import com.sysalor.pdf.activity.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File
import java.io.FileOutputStream

/** The viewer as the app and other apps open it, on PDFs written with iText 5. */
@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {

    @Before
    fun mediaStore() {
        // This is registered before every test so that content URIs under MediaStore.AUTHORITY
        // resolve to TestMediaStore.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }

    private fun writePdf(name: String, pages: Int, password: String? = null): File {
        val file = File(FileHelper.getInstance().pdfPath, name)
        val document = Document()
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        if (password != null) {
            // Both the user and owner passwords are the given string, with printing allowed and
            // 128-bit standard encryption.
            writer.setEncryption(password.toByteArray(), password.toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        }
        document.open()
        // Three requested pages give the three-page file that the tests expect.
        repeat(pages) { document.newPage(); document.add(Paragraph("page ${it + 1}")) }
        document.close()
        return file
    }

    /** The intent PdfViewerActivity.Companion.start builds for the app's own callers. */
    private fun startIntent(path: String?, uri: Uri?): Intent {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PdfViewerActivity.Companion.start(caller, path, uri, false)
        // The viewer's intent is read back from the caller's started queue rather than built by
        // hand.
        return shadowOf(caller).nextStartedActivity
    }

    /** Runs the main looper until the check holds (the encryption check and the page count run on other threads). */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before each idle; on timeout the loop simply returns, and the
        // caller's asserts then fail.
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(intent: Intent): PdfViewerActivity {
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, intent).setup().get()
        // This waits for pages to load and for the most recently shown dialog to close.
        waitFor { viewer.getBinding().pdfView.pageCount > 0 && !ShadowDialog.getLatestDialog().isShowing }
        return viewer
    }

    @Test
    fun opensByPathAndByContentUri() {
        val file = writePdf("three.pdf", 3)
        // The first file added gets id 0.
        val uri = TestMediaStore.add(file)
        // The same file is opened once by path and once by URI, and both must give the same
        // result.
        for (intent in listOf(startIntent(file.path, null), startIntent(null, uri))) {
            val viewer = open(intent)
            assertEquals(3, viewer.getBinding().pdfView.pageCount)
            // The title is the file name without its extension.
            assertEquals("three", viewer.getBinding().tvTitle.text.toString())
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(null, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aDocumentOpenedByPathIsSharedAsItsFile() {
        deviceFileRoots()
        val file = writePdf("by path.pdf", 1)
        val viewer = open(startIntent(file.path, null))
        viewer.getBinding().ivShare.performClick()
        val send = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Sharing starts a chooser whose EXTRA_INTENT is the send intent, streaming the URI that
        // FileHelper.pathToUri gives for the file.
        assertEquals(FileHelper.getInstance().pathToUri(file.path), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun anotherAppsViewIntentOpensItAndBackGoesToMainActivity() {
        val uri = TestMediaStore.add(writePdf("shared.pdf", 3))
        // This is built without the start helper: a VIEW intent with data and type, and the class
        // set explicitly.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
            .setClass(RuntimeEnvironment.getApplication(), PdfViewerActivity::class.java)
        val viewer = open(intent)
        assertEquals(3, viewer.getBinding().pdfView.pageCount)

        viewer.getBinding().ivBack.performClick()
        val next = shadowOf(viewer).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Back from a viewer opened this way starts MainActivity on its tools tab and finishes the
        // viewer.
        assertEquals(MainActivity.TAB_TOOLS, next.getIntExtra("tab", -1))
        assertEquals(true, viewer.isFinishing)
    }

    @Test
    fun anEncryptedPdfGetsTheLockedMessage() {
        val file = writePdf("locked.pdf", 3, password = "secret")
        // The viewer is built directly rather than through open, because its page count never
        // rises above 0.
        val viewer = Robolectric.buildActivity(PdfViewerActivity::class.java, startIntent(file.path, null)).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(viewer.getString(R.string.file_locked), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No pages were loaded.
        assertEquals(0, viewer.getBinding().pdfView.pageCount)
    }
}

/** The device's MediaStore as the viewer reads it: a row per file, answering its _data path. */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val file = file(uri)
        // With no projection, only the _data column is returned.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns.DATA)
        return MatrixCursor(columns).apply {
            // Only _data is filled, with the path looked up by id; any other requested column is
            // null.
            addRow(columns.map { if (it == MediaStore.MediaColumns.DATA) file.path else null })
        }
    }

    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    /**
     * parseId takes the URI's trailing id, which serves as a position in files; an id with no
     * entry throws.
     */
    private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt()]

    companion object {
        /**
         * Every TestMediaStore instance shares this list, and ids are positions in it.
         */
        private val files = mutableListOf<File>()

        fun add(file: File): Uri {
            files += file
            // The id is the new entry's index, so the first add yields id 0.
            val uri = MediaStore.Files.getContentUri("external", files.size - 1L)
            // The file's bytes, as openFile would give them: Robolectric on Java 17 can't close a
            // ParcelFileDescriptor (it needs --add-opens java.base/java.io).
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            return uri
        }
    }
}
