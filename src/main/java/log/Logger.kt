package log

import android.util.Log

/**
 * The app's logger. Nothing is written until debug is switched on (App does so for debuggable
 * builds); verbose adds the calling thread to every line.
 */
object Logger {
    private const val TAG = "PdfTools"

    @JvmStatic
    var debug = false

    @JvmStatic
    var verbose = false

    @JvmStatic
    fun d(msg: String?) = write(TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = write(tag ?: TAG, msg)

    @JvmStatic
    fun debug(msg: String?) = write(TAG, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) = write(tag ?: TAG, msg)

    @JvmStatic
    fun log(msg: String?) = write(TAG, msg)

    @JvmStatic
    fun logDebug(msg: String?) = write(TAG, msg)

    private fun write(tag: String, msg: String?) {
        if (!debug) return
        val text = msg ?: "null"
        if (verbose) {
            Log.d(tag, "[" + Thread.currentThread().name + "] " + text)
        } else {
            Log.d(tag, text)
        }
    }
}
