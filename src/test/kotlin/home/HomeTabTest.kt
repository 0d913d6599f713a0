/*
 * Exercises the Home tab of MainActivity and the search screen on real files. The pdf helper
 * writes an actual PDF with iText into FileHelper's pdf folder and inserts its row, so renames and
 * deletes can be checked on disk, in the database and in the list. The list content is read from
 * HomePdfDataAdapter's data. waitFor polls that data while pumping the main looper, because
 * loading finishes off the main thread. Row buttons are tapped on a laid-out RecyclerView, and the
 * dialogs they open are reached as the latest popup window.
 */
package home

import core.deviceFileRoots
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContext
import app.image.FileHelper
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.pdf.activity.HomeSearchActivity
import com.sysalor.pdf.activity.MainActivity
import com.sysalor.pdf.adapter.HomePdfDataAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File
import java.io.FileOutputStream

/** The Home tab in MainActivity and HomeSearchActivity, on real PDF files and rows in the app's Room db. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * This is a getter, not a stored value, so the instance is fetched on each use, after the
     * test's application exists.
     */
    private val repository get() = AppContext.getInstance()

    /**
     * As on a device, the app's external files lie under external storage (the provider's external-path root);
     * FileProvider keeps its roots in a static, so each test's new temp dirs need a fresh read.
     */
    @Before
    fun fileProviderRoots() {
        // Registering the ACTION_HOME receiver without an export flag throws here as it does on API 34.
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        deviceFileRoots()
    }

    /** A real PDF of [pages] pages in the app's pdf folder, and its row as the tools save it. */
    private fun pdf(name: String, pages: Int, time: Long): PdfData {
        val file = File(FileHelper.getInstance().pdfPath, "$name.pdf")
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        // iText skips a newPage on an empty page, so the first call adds no blank page and pages =
        // 2 yields a two-page file.
        repeat(pages) { document.newPage(); document.add(Paragraph("page ${it + 1}")) }
        document.close()
        // The uri comes from FileHelper's pathToUri, and the row is read back so the returned copy
        // carries the id the database gave it. The time argument sets where the row falls in the
        // list order.
        val uri = FileHelper.getInstance().pathToUri(file.path).toString()
        return runBlocking {
            repository.insert(PdfData(0L, file.path, uri, 0, "", name, time, false))
            repository.findPdfData(file.path)!!
        }
    }

    @After
    fun exportFlagsAsBefore() {
        // Cleared after each test so the export-flag check switched on in @Before does not carry
        // over to other tests in the same JVM.
        System.clearProperty("robolectric.validateReceiverExportFlags")
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The deadline is checked before each pump. A condition that is already true returns
        // without idling, and one that stays false for 10 s fails with what as the message.
        while (!check()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun names(list: RecyclerView) = (list.adapter as HomePdfDataAdapter).data.map { it.pdfName }

    private fun row(list: RecyclerView, position: Int): View {
        // Measuring and laying the list out at a fixed 1080 x 1920 px makes it bind view holders
        // for the visible positions; a position off that area would still give null and fail the
        // !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The content of the popup dialog shown last (HomeMoreDialog, RenameDialog, DeleteFileTipsDialog). */
    private fun popup(): View {
        // Idling first lets a popup opened by the previous tap appear before the latest one is
        // read. Each dialog step calls popup() anew, because a tap can replace the popup on
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    private fun View.tap(id: Int) = findViewById<View>(id)!!.performClick()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun homeList(): Pair<MainActivity, RecyclerView> {
        // Built without an intent, so MainActivity opens on its default tab, which these tests
        // expect to be Home.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity to activity.findViewById<RecyclerView>(R.id.rvFileList)!!
    }

    @Test
    fun theHomeTabListsTheRowsNewestFirstAndTheSortToggleTurnsThem() {
        pdf("Older", 2, 1000L)
        pdf("Newer", 1, 2000L)
        val (activity, list) = homeList()
        // Newer has time 2000 and Older has 1000, so the default order is newest first and the
        // Sort toggle reverses it.
        waitFor("rows listed") { names(list) == listOf("Newer", "Older") }

        activity.window.decorView.tap(R.id.Sort)
        waitFor("rows turned") { names(list) == listOf("Older", "Newer") }
    }

    @Test
    fun renameFromTheMoreDialogRenamesTheFileAndTheRow() {
        val old = pdf("Report", 1, 1000L)
        val (_, list) = homeList()
        waitFor("row listed") { names(list) == listOf("Report") }

        // tvMore opens the more dialog and llRename opens the rename dialog. The name is typed
        // without an extension, and the file is expected to become Summary.pdf in the same folder.
        row(list, 0).tap(R.id.tvMore)
        popup().tap(R.id.llRename)
        popup().type(R.id.etFileName, "Summary")
        popup().tap(R.id.confirm)

        val renamed = File(FileHelper.getInstance().pdfPath, "Summary.pdf")
        waitFor("row renamed") { runBlocking { repository.findPdfData(renamed.path) }?.pdfName == "Summary" }
        // The id is unchanged, so the rename updates the existing row in place rather than
        // inserting a new one.
        assertEquals(old.id, runBlocking { repository.findPdfData(renamed.path) }!!.id)
        assertTrue(renamed.exists())
        assertFalse(File(old.path).exists())
        assertEquals(listOf("Summary"), names(list))
    }

    @Test
    fun aTextRowCannotTakeTheNameOfAnotherTextFile() {
        // These rows point at .txt files with an empty uri, and no PDF is written for them.
        val texts = listOf("Notes" to 1000L, "Draft" to 2000L).map { (name, time) ->
            val file = File(FileHelper.getInstance().pdfPath, "$name.txt").apply { writeText(name) }
            runBlocking { repository.insert(PdfData(0L, file.path, "", 0, "", name, time, false)) }
            file
        }
        val (_, list) = homeList()
        waitFor("rows listed") { names(list) == listOf("Draft", "Notes") }

        // Row 0 is Draft (time 2000). Renaming it to Notes collides with the existing Notes.txt.
        row(list, 0).tap(R.id.tvMore)
        popup().tap(R.id.llRename)
        popup().type(R.id.etFileName, "Notes")
        popup().tap(R.id.confirm)

        // The rejection shows in three ways: the toast text, both files keeping their own
        // contents, and the list keeping its order.
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Notes", "Draft"), texts.map { it.readText() })
        assertEquals(listOf("Draft", "Notes"), names(list))
    }

    @Test
    fun deleteFromTheMoreDialogRemovesTheRowAndTheFile() {
        val doomed = pdf("Draft", 1, 1000L)
        pdf("Kept", 1, 2000L)
        val (_, list) = homeList()
        waitFor("rows listed") { names(list) == listOf("Kept", "Draft") }

        // Row 1 is Draft, the older row, while Kept at position 0 must stay.
        row(list, 1).tap(R.id.tvMore)
        popup().tap(R.id.llDelete)
        popup().tap(R.id.confirm)

        waitFor("row gone") { names(list) == listOf("Kept") }
        assertFalse(File(doomed.path).exists())
        assertNull(runBlocking { repository.findPdfData(doomed.path) })
    }

    @Test
    fun longPressSelectAllAndDeleteRemoveEveryRowAndFile() {
        val files = listOf(pdf("One", 1, 1000L), pdf("Two", 1, 2000L)).map { File(it.path) }
        val (activity, list) = homeList()
        waitFor("rows listed") { names(list).size == 2 }

        // The long press enters selection mode; flEditorContainer then selects every row, as the
        // test name has it, and flDeleteContainer deletes them.
        row(list, 0).performLongClick()
        activity.window.decorView.tap(R.id.flEditorContainer)
        activity.window.decorView.tap(R.id.flDeleteContainer)

        waitFor("rows gone") { names(list).isEmpty() }
        assertTrue(files.none { it.exists() })
        assertEquals(0, runBlocking { repository.loadPdfDataList(false) }.size)
        // With every row gone, the empty-state view is shown.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llEmpty)!!.visibility)
    }

    @Test
    fun searchFromTheHomeTabFindsByPartOfTheNameAndRenamesThere() {
        val invoice = pdf("Invoice_March", 1, 1000L)
        pdf("Letter", 1, 2000L)
        val (activity, _) = homeList()
        activity.window.decorView.tap(R.id.ivSearch)
        // HomeSearchActivity is built from the intent the search icon started, so it receives
        // whatever extras MainActivity put in.
        val search = Robolectric.buildActivity(HomeSearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rvFileList)!!

        // "voice" sits in the middle of Invoice_March, so the search matches any part of the name;
        // Letter does not match.
        search.window.decorView.type(R.id.et_search, "voice")
        waitFor("row found") { names(list) == listOf("Invoice_March") }

        row(list, 0).tap(R.id.tvMore)
        popup().tap(R.id.llRename)
        popup().type(R.id.etFileName, "Bill")
        popup().tap(R.id.confirm)

        // The search runs again on the same text: the renamed row no longer matches.
        waitFor("results refreshed") { names(list).isEmpty() }
        // The empty-state view also shows here once the search returns no rows.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.llEmpty)!!.visibility)
        assertTrue(File(FileHelper.getInstance().pdfPath, "Bill.pdf").exists())
        assertEquals("Bill", runBlocking { repository.loadPdfData(File(FileHelper.getInstance().pdfPath, "Bill.pdf").path) }.pdfName)
        assertFalse(File(invoice.path).exists())
    }
}
