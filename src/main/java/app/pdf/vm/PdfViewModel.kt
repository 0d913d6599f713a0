/*
 * Checks whether a PDF, given by file path or content URI, is intact, and reports a status code.
 * isEncrypted runs checkEncryption inside async with mutableStatus. checkEncryption yields 2 for
 * an intact file, 1 for a broken one, -1 when nothing could be opened and -2 on any other error.
 */
package app.pdf.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.pdf.PdfMediaStore
import app.media.pdf.PdfValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import java.io.File
import java.io.FileNotFoundException

class PdfViewModel : BaseViewModel() {

    private val mutableStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mutableStatus

    /**
     * 检查是否加密
     * */
    fun isEncrypted(
        context: Context,
        path: String?,
        uri: Uri?,
        callback: ((String) -> Unit)? = null
    ) {
        async(mutableStatus) {
            val fileStatus = checkEncryption(context, path, uri)
            // Runs on the main thread and passes the path argument, not the one resolved from the
            // uri. A path of "" with a good uri still yields 2 and invokes the callback with "",
            // while a null path skips it.
            viewModelScope.launch(Dispatchers.Main) {
                if (fileStatus == 2) {
                    callback?.let {
                        path?.let { path ->
                            it.invoke(path)
                        }
                    }
                }
            }
            return@async fileStatus
        }
    }

    /**
     * 检查是否加密
     * */
    private fun checkEncryption(
        context: Context,
        path: String?,
        uri: Uri?,
    ): Int {
        var status = -1
        try {
            // A usable direct path wins. The uri is tried only when the path is null, empty or
            // missing, and a null uri leaves the status at -1.
            if (path.isNullOrEmpty() || !File(path).exists()) {
                uri?.let {
                    val uriPath = PdfMediaStore.INSTANCE.getPathFromUri(context, uri)
                    Logger.debug("uriPath:$uriPath")
                    if (!uriPath.isNullOrEmpty() && File(uriPath).exists()) {
                        status = if (!PdfValidator.INSTANCE.isBrokenFile(uriPath)) {
                            //完好的文件
                            2
                        } else {
                            //损坏的文件
                            1
                        }
                    } else {
                        // When the uri maps to no existing file, its content is opened read-only
                        // and use closes the descriptor. A null descriptor leaves the status at
                        // -1.
                        context.contentResolver.openFileDescriptor(uri, "r")?.use {
                            status = if (!PdfValidator.INSTANCE.isBrokenDescriptor(it)) {
                                //完好的文件
                                2
                            } else {
                                //损坏的文件
                                1
                            }
                        }
                    }
                }
            } else {
                status = if (!PdfValidator.INSTANCE.isBrokenFile(path)) {
                    //完好的文件
                    2
                } else {
                    //损坏的文件
                    1
                }
            }
        } catch (e: FileNotFoundException) {
            // A FileNotFoundException, as openFileDescriptor throws for a uri it cannot open,
            // keeps the status at -1 rather than -2.
            e.printStackTrace()
        } catch (e: Exception) {
            status = -2
            e.printStackTrace()
        }
        return status
    }
}
