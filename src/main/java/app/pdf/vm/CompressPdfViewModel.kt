/*
 * Shrinks a PDF by re-encoding its embedded images as JPEGs, then registers the output with the
 * media scanner and a repository. compress runs through the inherited async helper, so the
 * resulting Uri arrives on uri and failures arrive on errorLiveData. compressDocument opens a
 * PdfReader and has compressImages walk the cross-reference indices, rewriting image streams in
 * place through recompressImage. saveDocument then writes the modified reader out with a
 * PdfStamper, and the reader is closed afterwards.
 */
package app.pdf.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import data.PdfRepository
import app.media.pdf.MediaScanner
import app.media.pdf.MediaScannerResult
import com.sysalor.datasource.pdf.bean.PdfData
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfObject
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfStream
import com.itextpdf.text.pdf.parser.PdfImageObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import log.Logger

class CompressPdfViewModel : BaseViewModel() {

    val uriMutable = MutableLiveData<Uri>()
    val uri: LiveData<Uri> = uriMutable

    fun compress(context: Context,inputPath:String?,outputPath:String,quality:Int,repository:PdfRepository,createData:(String,Uri)->PdfData){
        async(uriMutable){
            Logger.d("CompressPdfViewModel-->","inputPath:$inputPath,outputPath:$outputPath,quality:$quality")
            val path = compressDocument(inputPath = inputPath, outputPath = outputPath, quality)
            // The continuation is handed to MediaScanner.scanFile, which supplies the
            // MediaScannerResult once the scan of the new file is done.
            val result = suspendCoroutineUninterceptedOrReturn<MediaScannerResult> {
                MediaScanner.scanFile(context, path, "application/pdf", it)
            }
            Logger.d("CompressPdfViewModel-->","result:${result}")
            // If the scanner reports no path, the output path from compressDocument is stored
            // instead.
            val data = createData(result.path?:path,result.uri)
            Logger.d("CompressPdfViewModel-->","data:${data}")
            repository.insert(data)
            // This Uri is the value that async posts to uriMutable.
            Uri.parse(data.pathUri)
        }

    }

    private fun compressDocument(
        inputPath: String?,
        outputPath: String,
        quality: Int
    ): String {
        // The reader is closed in the finally block even when compression or saving throws, and
        // the output path is returned unchanged.
        val document = PdfReader(inputPath)

        try {
            compressImages(document, quality)

            saveDocument(document, outputPath)
        } finally {
            document.close()
        }

        return outputPath
    }

    private fun compressImages(document: PdfReader, quality: Int) {
        val objectCount = document.xrefSize
        // Indices 0 through objectCount - 1 are visited. When the count is zero or less, none are
        // visited, but document.removeUnusedObjects() still runs.
        if (objectCount > 0) {
            var i = 0
            while (true) {
                val j = i + 1
                val pdfObject: PdfObject? = document.getPdfObject(i)
                if (pdfObject != null && pdfObject.isStream) {
                    recompressImage(pdfObject as PRStream, quality)
                }
                // Checking j after index i has been handled makes this a do-while: for objectCount
                // 3, indices 0, 1 and 2 are visited and the loop stops when j reaches 3.
                if (j >= objectCount) {
                    break
                }
                i = j
            }
        }
        // Drops objects no longer reachable from the document before it is saved.
        document.removeUnusedObjects()
    }

    // Re-encodes an image stream as a JPEG with the given quality
    private fun recompressImage(pdfObject: PRStream, quality: Int) {
        val subtype = pdfObject.get(PdfName.SUBTYPE)

        val type = pdfObject.type()
        System.out.println(type)

        // Streams that are not images, such as content or font streams, are left untouched.
        if (subtype?.toString() != PdfName.IMAGE.toString()) {
            return
        }

        val pdfImage = PdfImageObject(pdfObject)
        val image = pdfImage.imageAsBytes

        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        // If Android cannot decode the extracted bytes, the original stream stays as it was.
        if (bitmap == null) {
            return
        }
        val width = bitmap.width
        val height = bitmap.height

        // Redrawing onto a fresh ARGB_8888 bitmap gives the JPEG encoder a uniform pixel format
        // whatever the source format was.
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val jpgBuffer = ByteArrayOutputStream()
        newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpgBuffer)

        pdfObject.clear()

        // Passing false stores the JPEG bytes as they are, so DCTDecode is the only filter on the
        // stream. The entries below then describe the new data, for example an 800 by 600 image
        // gets Width 800, Height 600, 8 bits per component and DeviceRGB.
        pdfObject.setData(jpgBuffer.toByteArray(), false, PdfStream.BEST_COMPRESSION)
        pdfObject.put(PdfName.TYPE, PdfName.XOBJECT)
        pdfObject.put(PdfName.SUBTYPE, PdfName.IMAGE)
        pdfObject.put(PdfName.FILTER, PdfName.DCTDECODE)
        pdfObject.put(PdfName.WIDTH, PdfNumber(width))
        pdfObject.put(PdfName.HEIGHT, PdfNumber(height))
        pdfObject.put(PdfName.BITSPERCOMPONENT, PdfNumber(8))
        pdfObject.put(PdfName.COLORSPACE, PdfName.DEVICERGB)

    }

    private fun saveDocument(document: PdfReader, outputPath: String) {
        val output = FileOutputStream(outputPath)
        try {
            val stamper = PdfStamper(document, output)
            // Full compression writes objects and the cross-reference table in compressed streams,
            // and closing the stamper is what writes the file.
            stamper.setFullCompression()
            stamper.close()
        } finally {
            output.close()
        }
    }

}
