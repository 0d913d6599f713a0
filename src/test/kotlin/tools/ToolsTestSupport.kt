package tools

import core.deviceFileRoots
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream

/**
 * The device's MediaStore as the app uses it (files table: a row inserted with _data gets its
 * title, name, type, size and dates from the file), in an in-memory database.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, _display_name TEXT," +
                " _size INTEGER, mime_type TEXT, date_added INTEGER, date_modified INTEGER)"
        )
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(values!!.getAsString(MediaStore.MediaColumns.DATA))
        val row = ContentValues(values).apply {
            put("title", file.nameWithoutExtension)
            put("_display_name", file.name)
            put("_size", file.length())
            put("mime_type", if (file.extension == "pdf") "application/pdf" else "text/plain")
            put("date_added", System.currentTimeMillis() / 1000)
            put("date_modified", file.lastModified() / 1000)
        }
        val inserted = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), db.insert("files", null, row))
        context!!.contentResolver.notifyChange(inserted, null)
        return inserted
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return db.query("files", projection, selection, args, null, null, sort)
        val where = if (selection == null) "_id = $id" else "($selection) AND _id = $id"
        return db.query("files", projection, where, args, null, null, sort)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}

val app: Application get() = RuntimeEnvironment.getApplication()

/** Storage granted (the write permission and all-files access) and the MediaStore in place. */
fun deviceWithStorage() {
    deviceFileRoots()
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    // Environment.isExternalStorageManager() asks about the first external volume.
    ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
    Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
}

/** A PDF of the given pages, one line of text each. */
fun writePdf(file: File, pages: Int): File {
    val document = Document()
    PdfWriter.getInstance(document, FileOutputStream(file))
    document.open()
    repeat(pages) {
        if (it > 0) document.newPage()
        document.add(Paragraph("${file.name} page ${it + 1}"))
    }
    document.close()
    return file
}

/** A PDF in the device's Download folder, known to the MediaStore. */
fun devicePdf(name: String, pages: Int): File {
    val folder = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
    return writePdf(File(folder, "$name.pdf"), pages).also { mediaStoreRow(it) }
}

fun mediaStoreRow(file: File): Uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"),
    ContentValues().apply { put(MediaStore.MediaColumns.DATA, file.path) })!!

fun pageCount(file: File): Int = PdfReader(file.path).run { numberOfPages.also { close() } }

/** Runs the main looper (work also runs on other threads) until the value is there. */
fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The list's row views once it shows at least [count] rows. */
fun RecyclerView.rows(count: Int): List<View> = waitFor {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    (0 until childCount).map { getChildAt(it) }.takeIf { it.size >= count }
}
