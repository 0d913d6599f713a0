/*
 * Searches PDF files through PdfMediaStore for the given text, with dbWithData running the search
 * against pdfFileResult. Callers read the results only through getPdfFileLiveData, as a read-only
 * LiveData.
 */
package app.pdf.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.pdf.PdfMediaStore
import app.viewmodel.BaseViewModel
import com.sysalor.datasource.pdf.bean.PdfFile

class PdfSelectViewModel : BaseViewModel() {

    private val pdfFileResult = MutableLiveData<List<PdfFile>>()
    private val pdfFileLiveData: LiveData<List<PdfFile>> = pdfFileResult

    fun getPdfFileLiveData(): LiveData<List<PdfFile>> {
        return pdfFileLiveData
    }

    fun loadPdfFiles(context: Context, content: String) {
        dbWithData(pdfFileResult) {
            PdfMediaStore.INSTANCE.searchPdfs(context, content)
        }
    }
}
