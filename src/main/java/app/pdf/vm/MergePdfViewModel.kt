/*
 * Merges several PDFs into one file, in path order, then media-scans it and stores a record. In
 * merge, mergePaths writes the file and MediaScanner scans it. createData builds a PdfData from
 * the scanned path, or the output path if that is null, together with the scanned URI. The
 * repository stores it, and the block yields a Uri parsed from the record's pathUri.
 */
package app.pdf.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.pdf.MediaScanner
import app.media.pdf.MediaScannerResult
import com.sysalor.datasource.pdf.bean.PdfData
import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfCopy
import com.itextpdf.text.pdf.PdfReader
import data.PdfRepository
import java.io.FileOutputStream
import log.Logger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MergePdfViewModel : BaseViewModel() {

    private val mutableUri = MutableLiveData<Uri>()
    val uri: LiveData<Uri> = mutableUri

    /**
     * 合并pdf
     */
    fun merge(
        context: Context,
        outputPath: String,
        paths: ArrayList<String>,
        repository: PdfRepository,
        createData: (String, Uri?) -> PdfData
    ) {
        async(mutableUri) {
            Logger.debug("MergePdfViewModel-->", "outputPath:$outputPath")
            val pdfPath = mergePaths(outputPath, paths)
            // The coroutine resumes with the MediaScannerResult that MediaScanner delivers through
            // the continuation.
            val result = suspendCoroutineUninterceptedOrReturn<MediaScannerResult> {
                MediaScanner.scanFile(context, pdfPath, "application/pdf", it)
            }
            Logger.debug("MergePdfViewModel-->", "result:$result")
            val data = createData(result.path ?: pdfPath, result.uri)
            Logger.debug("MergePdfViewModel-->", "data:$data")
            repository.insert(data)
            Uri.parse(data.pathUri)
        }
    }

    fun mergePaths(outputPath: String, paths: ArrayList<String>): String {
        val document = Document()
        // PdfCopy writes into the output file. document.open must come before any addPage, and
        // document.close completes the file.
        val pdfCopy = PdfCopy(document, FileOutputStream(outputPath))
        document.open()
        paths.forEach {
            Logger.debug("MergePdfViewModel-->", "pdfPath:$it")
            val pdfReader = PdfReader(it)
            val pageCount = pdfReader.numberOfPages
            // Every page of each source is appended in turn, so inputs of 2 and 3 pages give a
            // 5-page file.
            for (i in 1..pageCount) {
                pdfCopy.addPage(pdfCopy.getImportedPage(pdfReader, i))
            }
            pdfCopy.freeReader(pdfReader)
            pdfReader.close()
        }
        document.close()
        return outputPath
    }
}
