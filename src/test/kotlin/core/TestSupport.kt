package core

import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import java.io.File
import java.io.InputStreamReader
import java.net.URL
import java.util.Properties

/** The backend replacement's settings file, as the server reads it. */
fun backendSettings(): Properties = Properties().apply {
    InputStreamReader(File(backend.BackendServer.SETTINGS).inputStream(), Charsets.UTF_8).use { load(it) }
}

/** The port of the app's backend setting (backend_base_url). */
fun backendPort(): Int = URL(RuntimeEnvironment.getApplication().getString(R.string.backend_base_url)).port

/** Runs the main looper until the live data holds a value (the work itself runs on other threads). */
fun <T> LiveData<T>.await(timeoutMs: Long = 10_000): T? {
    val end = System.currentTimeMillis() + timeoutMs
    while (value == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return value
}

/**
 * As on a device, the app's external files lie under external storage; FileProvider's roots are
 * read afresh (it keeps them in a static that outlives a test).
 */
fun deviceFileRoots() {
    ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir("")!!.toPath().parent.parent.parent)
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
}
