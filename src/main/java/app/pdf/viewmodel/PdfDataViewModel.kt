/*
 * Keeps a list of PdfData records from AppContext in pdfDataLiveData. Each update, delete, load or
 * search passes pdfDataResult and a block returning the fresh list to BaseViewModel's dbWithData.
 * includeAll holds the flag of the last loadPdfDataList call, so later refreshes reload the same
 * scope. checkData fills in missing page counts by opening files with PdfRenderer through
 * loadPageCount. savePdfData and findPdfData are suspend calls that leave the LiveData alone.
 */
package app.pdf.viewmodel

import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppContext
import log.Logger
import app.viewmodel.BaseViewModel
import com.sysalor.datasource.pdf.bean.PdfData
import java.io.File

class PdfDataViewModel : BaseViewModel() {

    private val pdfDataResult = MutableLiveData<List<PdfData>>()
    val pdfDataLiveData: LiveData<List<PdfData>> = pdfDataResult

    /**
     * Starts true, so refreshes made before any loadPdfDataList call load with true; only
     * loadPdfDataList changes it.
     */
    private var includeAll = true

    fun updatePdfData(data: PdfData, keyWord: String = "") {
        dbWithData(pdfDataResult) {
            AppContext.getInstance().run {
                updatePdfData(data)
                // An empty keyword, the default, reloads the list; any other keyword refreshes
                // with that search's result instead, so a filtered list stays filtered.
                if (keyWord.isNotEmpty()) {
                    searchPdfData(keyWord)
                } else {
                    loadPdfDataList(includeAll)
                }
            }
        }
    }

    suspend fun savePdfData(data: PdfData) {
        AppContext.getInstance().savePdfData(data)
    }

    fun checkData() {
        dbWithData(pdfDataResult) {
            val pdfDatas = AppContext.getInstance().run {
                // Only records with pdfPageCount 0 are reopened and saved back. A file whose count
                // can't be read keeps 0 and is tried again on the next checkData. The returned
                // list holds the same objects loadPageCount changed, so new counts show without
                // another load.
                val pdfDatas = loadPdfDataList(includeAll)
                pdfDatas.forEach {
                    if (it.pdfPageCount == 0) {
                        loadPageCount(it)
                        updatePdfData(it)
                    }
                }
                pdfDatas
            }
            pdfDatas
        }
    }

    fun loadPageCount(item: PdfData) {
        var pdfRenderer: PdfRenderer? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            val path = item.path
            if (path.endsWith(".txt")) {
                return
            }

            fileDescriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
            // Returning here still runs finally, which closes the descriptor opened above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return
            }
            // If the renderer can't open the file, the exception is caught and pdfPageCount is
            // left as it was.
            pdfRenderer = PdfRenderer(fileDescriptor)
            val pageCount = pdfRenderer.pageCount
            item.pdfPageCount = pageCount
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The renderer, or the descriptor if no renderer was made, is closed even when reading fails.
            if (pdfRenderer != null) {
                pdfRenderer.close()
            } else {
                fileDescriptor?.close()
            }
        }
    }

    fun deletePdfDataById(id: Long, keyWord: String = "") {
        dbWithData(pdfDataResult) {
            AppContext.getInstance().run {
                deletePdfDataById(id)
                if (keyWord.isNotEmpty()) {
                    searchPdfData(keyWord)
                } else {
                    loadPdfDataList(includeAll)
                }
            }
        }
    }

    /**
     * Always refreshes with loadPdfDataList, never a search, unlike deletePdfDataById.
     */
    fun deletePdfDataByIds(ids: List<Long>) {
        dbWithData(pdfDataResult) {
            AppContext.getInstance().run {
                deletePdfDataByIds(ids)
                loadPdfDataList(includeAll)
            }
        }
    }

    suspend fun findPdfData(path: String): PdfData? {
        return AppContext.getInstance().findPdfData(path)
    }

    fun loadPdfDataList(includeAllData: Boolean) {
        Logger.d("getPdfDataList")
        // Stored before loading so later updates and deletes reload with this same flag.
        includeAll = includeAllData
        dbWithData(pdfDataResult) {
            AppContext.getInstance().loadPdfDataList(includeAllData)
        }
    }

    fun searchPdfData(keyWord: String) {
        dbWithData(pdfDataResult) {
            AppContext.getInstance().searchPdfData(keyWord)
        }
    }
}
