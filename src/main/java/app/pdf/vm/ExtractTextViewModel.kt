/*
 * Extracts a PDF's text into a plain-text file, then media-scans that file and stores a record of
 * it. extractText runs inside async with mutableStatus and yields 1 when no text was found, or 2
 * once the file is written, scanned and inserted. extractTextToFile does the reading and writing
 * and returns null in the empty case.
 */
package app.pdf.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.pdf.MediaScanner
import app.media.pdf.MediaScannerResult
import com.sysalor.datasource.pdf.bean.PdfData
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import data.PdfRepository
import java.io.File
import java.io.FileWriter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import log.Logger

/**
 * 提取PDF文字
 */
class ExtractTextViewModel : BaseViewModel() {

    val mutableStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mutableStatus

    fun extractText(
        context: Context,
        inputPath: String,
        outputPath: String,
        repository: PdfRepository,
        createData: (String, Uri?) -> PdfData
    ) {
        async(mutableStatus) {
            Logger.debug("ExtractTextViewModel-->", "inputPath:$inputPath,outputPath:$outputPath")
            var status: Int
            val textFilePath = extractTextToFile(inputPath, outputPath)
            if (textFilePath != null) {
                // The continuation goes to MediaScanner, and the coroutine resumes with the
                // MediaScannerResult it delivers, so the record is built only after the scan ends.
                val result = suspendCoroutineUninterceptedOrReturn<MediaScannerResult> {
                    MediaScanner.scanFile(context, textFilePath, "text/plain", it)
                }
                Logger.debug("ExtractTextViewModel-->", "result:$result")
                val data = createData(result.path ?: textFilePath, result.uri)
                Logger.debug("ExtractTextViewModel-->", "data:$data")
                repository.insert(data)
                status = 2
            } else {
                // the PDF contains no text
                status = 1
            }
            status
        }
    }

    /**
     * 提取PDF文字
     */
    fun extractTextToFile(filePath: String, outputPath: String): String? {
        val extractText: String?
        val pdfReader = PdfReader(filePath)
        val stringBuilder = StringBuilder()
        try {
            for (i in 1 .. pdfReader.numberOfPages) {
                // iText numbers pages from 1. Each page is trimmed of spaces and control
                // characters (anything <= ' ') and then ends with a newline.
                stringBuilder.append(PdfTextExtractor.getTextFromPage(pdfReader, i).trim { it <= ' ' })
                stringBuilder.append("\n")
            }
        } finally {
            pdfReader.close()
        }
        // Only the trimmed copy decides emptiness: three pages without text give "\n\n\n", which
        // trims to "" and returns null. Otherwise the untrimmed builder, newlines included, is
        // written.
        extractText = stringBuilder.toString().trim { it <= ' ' }
        if (extractText.isEmpty()) {
            return null
        }
        val fileWriter = FileWriter(File(outputPath))
        try {
            fileWriter.append(stringBuilder.toString())
            fileWriter.flush()
        } finally {
            fileWriter.close()
        }
        return outputPath
    }
}
