/*
 * Replaces MediaStore for these tests and keeps every insert as a URI and values pair in a shared
 * list, where a row's ID is its 1-based position. insert gives rows without _data a cache file,
 * openFile opens a row's file, and update merges values into the row. The other operations return
 * null or 0.
 */
package compress

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The device's MediaStore as these tools use it: MediaScanner adds rows by _data; a gallery image is
 * inserted, written through openFile and published by update. Rows stay in [rows].
 */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, so later changes by the caller do not alter the stored row.
        val row = ContentValues(values)
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            // Gallery inserts carry no _data, so each one gets the cache file gallery_N, where N
            // is the ID this insert returns; the third row gets gallery_3.
            row.put(MediaStore.MediaColumns.DATA, File(context!!.cacheDir, "gallery_" + (rows.size + 1)).path)
        }
        rows += uri to row
        // The ID equals the list size after adding, so row maps it back by subtracting one.
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(row(uri).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // Merging lets the IS_PENDING 0 sent on publish overwrite the inserted value; one changed
        // row is reported.
        row(uri).putAll(values)
        return 1
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    /**
     * IDs are 1-based list positions, so ID 1 is the first row.
     */
    private fun row(uri: Uri) = rows[ContentUris.parseId(uri).toInt() - 1].second

    companion object {
        /**
         * Kept in the companion so it outlives provider instances; tests clear it themselves.
         */
        val rows = mutableListOf<Pair<Uri, ContentValues>>()
    }
}
