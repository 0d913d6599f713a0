/*
 * Rescans a PDF at newFilePath through the media scanner, then rebuilds its stored record with the
 * caller's createData, using the scanned path and uri. It saves the record and publishes the
 * matching PdfFile through result.
 */
package app.pdf.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import log.Logger
import app.media.pdf.MediaScanner
import app.media.pdf.MediaScannerResult
import app.media.pdf.PdfMediaStore
import data.PdfRepository
import app.pdf.vm.BaseViewModel
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.datasource.pdf.bean.PdfFile
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RenameViewModel : BaseViewModel() {

    private val mutableResult = MutableLiveData<PdfFile?>()
    val result: LiveData<PdfFile?> = mutableResult

    fun rename(
        context: Context,
        pdfFile: PdfFile,
        newFilePath: String,
        repository: PdfRepository,
        createData: (PdfData, String, Uri?) -> PdfData
    ) {
        // The block yields null when pdfFile has no data, and then no record is loaded or updated.
        async(mutableResult, block = {
            // MediaScanner is Java: its suspending call takes the continuation as the last argument.
            val scanResult = suspendCoroutineUninterceptedOrReturn<MediaScannerResult> {
                // The scanner's return value is used directly unless it is COROUTINE_SUSPENDED, in
                // which case the coroutine waits for the scanner to resume it.
                MediaScanner.scanFile(context, newFilePath, "application/pdf", it)
            }
            Logger.d("result:${scanResult}")

            val data = pdfFile.data ?: return@async null
            val storedData = repository.loadPdfData(data)
            Logger.d("pdfData:${storedData}")

            val pdfData = createData(storedData, scanResult.path ?: newFilePath, scanResult.uri)

            repository.updatePdfData(pdfData)

            PdfMediaStore.INSTANCE.getPdfFile(context, scanResult.uri)
        })
    }
}
