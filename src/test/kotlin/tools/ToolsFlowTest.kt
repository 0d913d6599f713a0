/*
 * Drives the app's tools flows under Robolectric: the tools tab opening the PDF picker once
 * storage is granted, merging two picked PDFs, the picker surviving recreation, the daily merge
 * limit, splitting by page ranges and renaming a split output. Each test seeds PDFs with
 * devicePdf, so they exist on disk and as rows in FakeMediaStore. Screens are built from the
 * intents that the app's activities actually sent, and name prompts are answered through answer,
 * which hands the typed result back to the caller. setUp runs before every test so that
 * permissions, file roots and the MediaStore provider are in place before any screen opens.
 * Because file work runs off the main thread, results are awaited with waitFor and rows rather
 * than read at once.
 */
package tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads2.IncentiveAd
import app.core.AppContext
import app.core.AppPreferences
import app.core.DateUtils
import app.image.FileHelper
import app.media.pdf.PdfMediaStore
import com.google.android.gms.ads.StandInAds
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.datasource.pdf.bean.PdfFile
import com.sysalor.pdf.activity.GoogleVipActivity
import com.sysalor.pdf.activity.InputNameActivity
import com.sysalor.pdf.activity.MainActivity
import com.sysalor.pdf.activity.PdfMergeSuccessActivity
import com.sysalor.pdf.activity.PdfRenameActivity
import com.sysalor.pdf.activity.PdfSearchActivity
import com.sysalor.pdf.activity.PdfSelectActivity
import com.sysalor.pdf.activity.PdfSplitActivity
import com.sysalor.pdf.activity.PdfSplitSuccessActivity
import com.sysalor.pdf.activity.PdfViewerActivity
import com.sysalor.pdf.fragment.PdfSelectFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File
import java.time.Duration

/** The tools tab, the PDF picker, merge, split and rename as the app runs them. */
@RunWith(RobolectricTestRunner::class)
class ToolsFlowTest {

    /**
     * deviceWithStorage grants both storage permissions and registers FakeMediaStore, so a test
     * that needs a denied permission must revoke it itself, as the first test does.
     */
    @Before
    fun setUp() = deviceWithStorage()

    /**
     * This is read afresh on each use from the AppContext singleton; its findPdfData and insert
     * are suspend calls, which is why the tests wrap them in runBlocking.
     */
    private val repository get() = AppContext.getInstance()

    /** Starts the activity from the intent [launch] sends from [from] (a plain activity when null). */
    private fun <A : Activity> open(cls: Class<A>, from: Activity? = null, launch: (Activity) -> Unit): A {
        // When no caller is given, a bare Activity is built so that launch has an activity to
        // start from.
        val caller = from ?: Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(caller)
        // The screen is built from the very intent the caller sent, so extras such as type reach
        // it exactly as the app set them; startedFrom skips any intents aimed at other classes.
        return Robolectric.buildActivity(cls, startedFrom(caller, cls)).setup().get()
    }

    /** The next intent [caller] started for [cls] (work may still be running on other threads). */
    private fun startedFrom(caller: Activity, cls: Class<*>): Intent =
        waitFor { shadowOf(caller).nextStartedActivity?.takeIf { it.component?.className == cls.name } }

    /** Answers the screen [caller] opened for a result as that screen does when [act] runs on it. */
    private fun <A : Activity> answer(caller: Activity, cls: Class<A>, act: (A) -> Unit) {
        // This drains the caller's started-for-result queue until an entry targets cls;
        // generateSequence ends at null, so first throws when no such request exists.
        val request = generateSequence { shadowOf(caller).nextStartedActivityForResult }
            .first { it.intent.component?.className == cls.name }.intent
        val screen = Robolectric.buildActivity(cls, request).setup().get()
        act(screen)
        // The answering screen must have set RESULT_OK; otherwise the test fails here instead of
        // delivering an empty result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // receiveResult passes the screen's result intent to the caller's onActivityResult, paired
        // with the original request.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
    }

    /**
     * The same field and button ids serve both InputNameActivity and PdfRenameActivity, so one
     * helper answers both.
     */
    private fun typeName(screen: Activity, name: String) {
        screen.requireViewById<EditText>(R.id.edit_text).setText(name)
        screen.requireViewById<Button>(R.id.btn_ok).performClick()
    }

    /** Types key by key, as the range field's input filter takes it. */
    private fun EditText.type(text: String) {
        setText("")
        // Appending one character at a time sends each character through the input filter
        // separately, instead of filtering the whole string as one chunk.
        text.forEach { append(it.toString()) }
        // If the filter dropped any character, the field no longer matches the input and this
        // check fails.
        assertEquals(text, this.text.toString())
    }

    /**
     * For each name, this waits until the list lays out at least as many rows as there are names,
     * then clicks the row whose tv_name matches; first throws if no row shows that name.
     */
    private fun pick(picker: Activity, vararg names: String) = names.forEach { name ->
        picker.requireViewById<RecyclerView>(R.id.recycler_view).rows(names.size)
            .first { it.requireViewById<TextView>(R.id.tv_name).text == name }.performClick()
    }

    @Test
    fun toolRowsOneToFiveOpenThePickerOfTheirTypeOnceStorageIsGranted() {
        // What the storage code asks for is declared, on a target that still answers the write request.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.toList().containsAll(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)))
        assertTrue(app.applicationInfo.targetSdkVersion < 33)
        // With the permission denied, the first click must ask for it rather than open the picker.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("tab", MainActivity.TAB_TOOLS)).setup().get()
        // This waits for six rows; only rows 1 to 5 are clicked below.
        val tools = main.requireViewById<RecyclerView>(R.id.recycler_view).rows(6)
        tools[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records requestPermissions as a started activity carrying the platform's
        // request action, and the single name in it shows that only the write permission is asked
        // for.
        val asked = shadowOf(main).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.action)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.single())
        // Nothing else was started, so the picker did not open while the permission was denied.
        assertNull(shadowOf(main).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val types = (1..5).map {
            // The main looper's clock moves forward one second before each click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tools[it].performClick()
            // A value of -1 would mean the type extra is missing; each row from 1 to 5 should send
            // its own index as the type.
            startedFrom(main, PdfSelectActivity::class.java).getIntExtra("type", -1)
        }
        assertEquals(listOf(1, 2, 3, 4, 5), types)
    }

    @Test
    fun mergingPdfsOfTwoAndThreePagesGivesOneFivePagePdfUnderTheTypedName() {
        // Two PDFs of 2 and 3 pages go into the Download folder, each with a MediaStore row.
        devicePdf("Two", 2)
        devicePdf("Three", 3)
        val picker = open(PdfSelectActivity::class.java) { PdfSelectActivity.Companion.start(it, 1) }
        pick(picker, "Two", "Three")
        picker.requireViewById<Button>(R.id.btn_confirm).performClick()
        answer(picker, InputNameActivity::class.java) { typeName(it, "Merged") }

        // The launch lambda is empty because the picker starts the success screen itself once it
        // gets the name; open waits up to 10 s for that intent.
        val success = open(PdfMergeSuccessActivity::class.java, picker) {}
        // The typed name "Merged" plus ".pdf" goes under FileHelper's pdfPath.
        val merged = File(FileHelper.getInstance().pdfPath, "Merged.pdf")
        assertEquals(merged.path, success.intent.getStringExtra("path"))
        // 2 + 3 pages = 5.
        assertEquals(5, pageCount(merged))
        assertEquals("Merged", runBlocking { repository.findPdfData(merged.path) }?.pdfName)
        // After this one merge, the usage count reads 1.
        assertEquals(1, AppPreferences.instance.pdfMergeUsageCount)

        success.requireViewById<Button>(R.id.btn_ok).performClick()
        // OK on the success screen opens the viewer on the merged file's path.
        assertEquals(merged.path, startedFrom(success, PdfViewerActivity::class.java).getStringExtra("path"))
    }

    @Test
    fun theTurnedPickerKeepsOneListAndAMediaChangeLeavesItsEmptySearchEmpty() {
        devicePdf("Two", 2)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PdfSelectActivity.Companion.start(caller, 1)
        // The controller is kept so that recreate can rebuild the picker, as a configuration
        // change would.
        val controller = Robolectric.buildActivity(PdfSelectActivity::class.java, startedFrom(caller, PdfSelectActivity::class.java)).setup()
        val picker = controller.recreate().get()
        // A restored fragment plus a newly added one would give a count of 2.
        assertEquals(1, picker.supportFragmentManager.fragments.count { it is PdfSelectFragment })
        // After recreation, the list still shows the row for Two.
        picker.requireViewById<RecyclerView>(R.id.recycler_view).rows(1)

        picker.requireViewById<View>(R.id.iv_search).performClick()
        val search = Robolectric.buildActivity(PdfSearchActivity::class.java, startedFrom(picker, PdfSearchActivity::class.java)).setup().get()
        // A new PDF arrives while search is open, and FakeMediaStore.insert announces it with
        // notifyChange.
        devicePdf("Three", 3)
        // The looper runs first, then background threads get time, then the looper runs again to
        // apply whatever they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // No query has been typed, so the search list stays empty despite the media change.
        assertEquals(0, search.requireViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun theThirdMergeOfADayAsksForTheUnlock() {
        // Two merges are already recorded for today, so this merge is the day's third.
        AppPreferences.instance.pdfMergeFirstUsageDate = DateUtils.instance.todayDate
        AppPreferences.instance.pdfMergeUsageCount = 2
        // No rewarded ad watched or loaded (the ad singletons outlive a test).
        AppPreferences.instance.setAdLock(false)
        StandInAds.fillLoads(false)
        val incentive: IncentiveAd.Companion = IncentiveAd.Companion
        incentive.instance.rewardedAd = null
        devicePdf("Two", 2)
        devicePdf("Three", 3)
        val picker = open(PdfSelectActivity::class.java) { PdfSelectActivity.Companion.start(it, 1) }
        pick(picker, "Two", "Three")
        picker.requireViewById<Button>(R.id.btn_confirm).performClick()

        // No rewarded ad is ready, so the subscription screen opens instead of the name screen.
        val started = shadowOf(picker).nextStartedActivity
        // The subscription screen receives 2 as its from extra.
        assertEquals(GoogleVipActivity::class.java.name, started.component?.className)
        assertEquals(2, started.getIntExtra("from", -1))
        // The name screen was not opened alongside it.
        assertNull(shadowOf(picker).nextStartedActivity)
    }

    @Test
    fun splittingFivePagesByOneAndTwoToThreeGivesPdfsOfOneAndTwoPagesAndAWrongRangeIsRefused() {
        devicePdf("Five", 5)
        // Type 2 is the split picker, and picking a single PDF starts PdfSplitActivity directly.
        val picker = open(PdfSelectActivity::class.java) { PdfSelectActivity.Companion.start(it, 2) }
        pick(picker, "Five")
        val split = Robolectric.buildActivity(PdfSplitActivity::class.java, startedFrom(picker, PdfSplitActivity::class.java)).setup().get()
        val button = split.requireViewById<Button>(R.id.btn_split)
        // Both the page count of 5 and the enabled button come from background work, so the test
        // waits for both before typing.
        waitFor { split.pageCount.takeIf { it == 5 && button.isEnabled } }

        split.requireViewById<EditText>(R.id.edit_text).type("1-5")
        button.performClick()
        // The refused range shows the format toast.
        assertEquals(app.getString(R.string.pdf_split_format_incorrect), ShadowToast.getTextOfLatestToast())
        // This drains every started intent and checks that none of them is the name screen.
        assertTrue(generateSequence { shadowOf(split).nextStartedActivity }.none { it.component?.className == InputNameActivity::class.java.name })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The comma separates parts, so there are two outputs: page 1, and pages 2 to 3.
        split.requireViewById<EditText>(R.id.edit_text).type("1,2-3")
        button.performClick()
        answer(split, InputNameActivity::class.java) { typeName(it, "Part") }

        val files = startedFrom(split, PdfSplitSuccessActivity::class.java).getParcelableArrayListExtra<PdfFile>("filePaths")!!
        val folder = FileHelper.getInstance().pdfPath
        // Each output is named Part_ plus its range as typed, giving Part_1 and Part_2-3.
        assertEquals(listOf("$folder/Part_1.pdf", "$folder/Part_2-3.pdf"), files.map { it.data })
        // The outputs have 1 page and 2 pages.
        assertEquals(listOf(1, 2), files.map { pageCount(File(it.data)) })
        // Every output also gets a repository row.
        files.forEach { assertNotNull(runBlocking { repository.findPdfData(it.data) }) }
    }

    @Test
    fun renamingASplitOutputRenamesTheFileAndItsRow() {
        // The part is written straight into pdfPath, given a MediaStore row, then a repository
        // row.
        val part = writePdf(File(FileHelper.getInstance().pdfPath, "Part_1.pdf"), 1)
        val uri = mediaStoreRow(part)
        runBlocking { repository.insert(PdfData(0L, part.path, uri.toString(), 0, "", "Part_1", 1L, false)) }
        // The id is kept so the test can check that the rename updates this row rather than adding
        // a new one.
        val id = runBlocking { repository.findPdfData(part.path) }!!.id
        val success = open(PdfSplitSuccessActivity::class.java) {
            // The success screen is started with the PdfFile read back from the MediaStore row.
            PdfSplitSuccessActivity.Companion.start(it, arrayListOf(PdfMediaStore.INSTANCE.getPdfFile(app, uri)!!))
        }

        success.requireViewById<RecyclerView>(R.id.recycler_view).rows(1)[0].requireViewById<View>(R.id.iv_rename).performClick()
        answer(success, PdfRenameActivity::class.java) { typeName(it, "Chapter") }

        val renamed = File(part.parent, "Chapter.pdf")
        // The rename finishes off the main thread, so the test waits until the adapter's first
        // item carries the new path.
        waitFor { success.getAdapter().data[0].takeIf { it.data == renamed.path } }
        assertTrue(renamed.exists())
        assertFalse(part.exists())
        assertNull(runBlocking { repository.findPdfData(part.path) })
        // The new path resolves to the same id, so the existing row was moved rather than
        // replaced.
        assertEquals(id, runBlocking { repository.findPdfData(renamed.path) }?.id)
    }
}
