package app.pdf.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import log.Logger
import app.media.pdf.MediaScanner
import app.media.pdf.PdfMediaStore
import app.pdf.repository.PdfRepository
import app.pdf.vm.BaseViewModel
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.datasource.pdf.bean.PdfFile

class RenameViewModel : BaseViewModel() {

    private val mutableResult = MutableLiveData<PdfFile?>()
    val result: LiveData<PdfFile?> = mutableResult

    fun rename(
        context: Context,
        pdfFile: PdfFile,
        newFilePath: String,
        repository: PdfRepository,
        crateData: (PdfData, String, Uri?) -> PdfData
    ) {
        // The new path is scanned first so the stored record gets the scanned path and uri,
        // falling back to newFilePath when the scan gives no path. A file without data yields null
        // and the repository is not touched.
        asyncDefault(mutableResult, processing = {
            val scanPdfFile = MediaScanner.scanPdfFile(context, newFilePath)
            Logger.d("result:${scanPdfFile}")

            val data = pdfFile.data ?: return@asyncDefault null
            val loadPdfData = repository.loadPdfData(data)
            Logger.d("pdfData:${loadPdfData}")

            val pdfData = crateData(loadPdfData, scanPdfFile.path ?: newFilePath, scanPdfFile.uri)

            repository.updatePdfData(pdfData)

            PdfMediaStore.getPdfFile(context, scanPdfFile.uri)
        })
    }
}
