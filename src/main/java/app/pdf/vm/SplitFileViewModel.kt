/*
 * Validates a typed page-range string and splits a PDF into one new file per range, then registers
 * each output. split runs its work inside async(mutableFiles), and the list its block returns is
 * the value handed to async. splitPdf writes the files with iText's PdfCopy and returns their
 * paths. For each path, split waits for MediaScanner, builds PdfData through the caller's factory,
 * inserts it into the repository and reads it back from PdfMediaStore as a PdfFile. split never
 * calls isValidRange, so callers check the text first.
 */
package app.pdf.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import log.Logger
import app.media.pdf.MediaScanner
import app.media.pdf.MediaScannerResult
import app.media.pdf.PdfMediaStore
import data.PdfRepository
import com.sysalor.datasource.pdf.bean.PdfData
import com.sysalor.datasource.pdf.bean.PdfFile
import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfCopy
import com.itextpdf.text.pdf.PdfReader
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private const val TAG = "SplitFileViewModel-->"

class SplitFileViewModel : BaseViewModel() {

    /**
     * Written only through async in split; callers observe the read-only files view.
     */
    private val mutableFiles = MutableLiveData<ArrayList<PdfFile>>()
    val files: LiveData<ArrayList<PdfFile>> = mutableFiles

    /**
     * Entries are comma-separated 1-based pages or "a-b" spans, and empty entries between valid
     * commas, such as a trailing comma in "2,", are skipped. With totalPages 10, "1,3-5" passes,
     * while "5-3" (a >= b), "0" and "-3" fail. "-3" splits into "" and "3", and "".toInt() throws.
     */
    fun isValidRange(totalPages: Int, text: String): Boolean {
        if (text.isEmpty()
            || text.contains("--") || text.contains(",,")
            || text.contains("-,") || text.contains(",-")
        ) {
            return false
        }

        text.split(",").forEach {
            if (it.isEmpty()) {
                return@forEach
            }

            val split = it.split("-")
            if (split.size == 1) {
                val a = try {
                    split[0].toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return false
                }

                if (a > totalPages || a == 0) {
                    return false
                }
            } else if (split.size == 2) {
                try {
                    val a = split[0].toInt()
                    val b = split[1].toInt()

                    // The last test rejects a span covering every page: with 10 pages, "1-10"
                    // gives 10 == 10 - 1 + 1.
                    if (a > totalPages
                        || b > totalPages
                        || a == 0
                        || b == 0
                        || a >= b
                        || totalPages == b - a + 1
                    ) {
                        return false
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    return false
                } catch (e: StringIndexOutOfBoundsException) {
                    e.printStackTrace()
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    fun split(
        context: Context,
        inputPath: String,
        text: String,
        folder: String,
        name: String,
        repository: PdfRepository,
        createData: (path: String, uri: Uri?) -> PdfData,
    ) {
        async(mutableFiles) {
            Logger.d(
                TAG,
                "inputPath:$inputPath,text:$text,folder:$folder,name:$name"
            )
            val outputFileList = ArrayList<PdfFile>()
            val filePathList = splitPdf(inputPath, text, folder, name)
            for (path in filePathList) {
                Logger.d(TAG, "path:$path")

                // Suspends until MediaScanner.scanFile resumes the passed continuation with its
                // MediaScannerResult, so the files are handled one at a time.
                val scanResultData = suspendCoroutineUninterceptedOrReturn<MediaScannerResult> {
                    MediaScanner.scanFile(context, path, "application/pdf", it)
                }
                Logger.d(TAG, "result:$scanResultData")
                // Falls back to the written path when the scanner reports none.
                val outputPath = scanResultData.path ?: path
                val uri = scanResultData.uri
                val pdfData = createData.invoke(outputPath, uri)
                Logger.d(TAG, "data:$pdfData")
                repository.insert(pdfData)

                // A file with no matching media-store row is left out, so the returned list can be
                // shorter than the list of written paths.
                val cursor = PdfMediaStore.INSTANCE.queryPdfs(context, Uri.parse(pdfData.pathUri), "")
                val mediaData = PdfMediaStore.INSTANCE.cursorToPdfFile(cursor)
                mediaData?.let {
                    outputFileList.add(it)
                }
            }

            outputFileList //返回值
        }
    }

    /**
     * Writes outputs named after outFolderName and outFileName with a page suffix and returns
     * their paths in range order. It does no validation itself, so a non-numeric entry throws from
     * toInt. The reader is closed in finally even when a write throws.
     */
    private fun splitPdf(
        inputPath: String,
        ranges: String,
        outFolderName: String,
        outFileName: String,
    ): ArrayList<String> {
        val outputPathList = ArrayList<String>()

        val rangeList = ranges.split(",")
        val reader = PdfReader(inputPath)
        try {
            for (range in rangeList) {
                val baseFilePath = outFolderName + File.separator + outFileName
                // This check sits inside the loop, so a source with one page or fewer yields no
                // files at all.
                if (reader.numberOfPages <= 1 || range.isEmpty()) {
                    continue
                }
                val split = range.split("-")
                if (split.size == 1) {
                    //只有一个,选中一个
                    val index = split[0].toInt()
                    // For example, folder "/out", name "doc" and range "3" give "/out/doc_3.pdf".
                    val outputPath = "${baseFilePath}_${index}.pdf"
                    outputPathList.add(outputPath)

                    val document = Document()
                    val copy = PdfCopy(document, FileOutputStream(outputPath))
                    document.open()
                    // The page number is passed straight to iText, which counts pages from 1,
                    // matching the range text.
                    val page = copy.getImportedPage(reader, index)
                    copy.addPage(page)
                    document.close()
                } else if (split.size == 2) {
                    val startIndex = split[0].toInt()
                    val endIndex = split[1].toInt()
                    // Mirrors the whole-file check in isValidRange, but against reader.numberOfPages. When they
                    // match, no file is written.
                    if (reader.numberOfPages != endIndex - startIndex + 1) {
                        //选择的不是全部页
                        val outputPath = "${baseFilePath}_${startIndex}-${endIndex}.pdf"
                        outputPathList.add(outputPath)
                        val document = Document()
                        val copy = PdfCopy(document, FileOutputStream(outputPath))
                        document.open()
                        // The range is inclusive: "2-4" copies pages 2, 3 and 4 into doc_2-4.pdf.
                        for (i in startIndex..endIndex) {
                            val page = copy.getImportedPage(reader, i)
                            copy.addPage(page)
                        }
                        document.close()
                    }
                }
            }
        } finally {
            reader.close()
        }
        return outputPathList
    }
}
