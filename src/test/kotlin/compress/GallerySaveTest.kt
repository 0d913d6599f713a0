/*
 * Drives Save on the extracted-images screen against TestMediaStore and checks the gallery rows it
 * leaves behind. There must be one insert per image into the external images table, each published
 * with IS_PENDING 0 and holding the same bytes as its PNG. After that, the temporary files must be
 * gone, a success toast shown and MainActivity opened.
 */
package compress

import android.provider.MediaStore
import com.sysalor.pdf.activity.MainActivity
import core.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File

/**
 * "Save" on the extracted-images screen puts each image into the gallery through MediaStore.
 * Needs the test JVM to open java.io (--add-opens java.base/java.io=ALL-UNNAMED): Robolectric
 * reaches into FileDescriptor when the app closes the gallery entry's ParcelFileDescriptor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GallerySaveTest {
    @Test
    fun theImagesAreSavedToTheGalleryAndTheirTemporaryFilesDeleted() {
        // Rows persist in the companion across tests, so they are cleared before this one.
        TestMediaStore.rows.clear()
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val paths = extractTwoImages()
        // The bytes are read now because saving deletes the source files.
        val pngs = paths.map { File(it).readBytes() }
        val screen = openImages(*paths.toTypedArray())

        screen.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        assertEquals(true, screen.viewModel.saved.await())
        // Two inserts, both into the external images URI.
        assertEquals(List(2) { MediaStore.Images.Media.EXTERNAL_CONTENT_URI }, TestMediaStore.rows.map { it.first })
        TestMediaStore.rows.forEachIndexed { i, (_, row) ->
            assertEquals(0, row.getAsInteger(MediaStore.Images.Media.IS_PENDING))
            // Row i's _data file is where openFile wrote, and it must match the i-th PNG byte for
            // byte.
            assertTrue(pngs[i].contentEquals(File(row.getAsString(MediaStore.MediaColumns.DATA)).readBytes()))
        }
        assertFalse(paths.any { File(it).exists() })
        assertEquals(screen.getString(R.string.pdf_extract_save_success), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
