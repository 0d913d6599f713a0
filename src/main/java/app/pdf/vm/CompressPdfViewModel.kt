package app.pdf.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import repository.PdfRepository
import app.media.pdf.MediaScanner
import com.sysalor.datasource.pdf.bean.PdfData
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import lb.m2_2
import lb.o0_2
import lb.p2_2
import lb.p3_2
import lb.t2_2
import lb.x3_2
import log.Logger
import xb.q_2

class CompressPdfViewModel : BaseViewModel() {

    val uriMutable = MutableLiveData<Uri>()
    val uri: LiveData<Uri> = uriMutable

    /**
     * uriMutable receives the Uri parsed from the stored record's pathUri; any failure along the
     * chain goes to errorLiveData instead.
     */
    fun compress(context: Context,inputPath:String?,outputPath:String,quality:Int,repository:PdfRepository,crateData:(String,Uri)->PdfData){
        async(uriMutable){
            Logger.d("CompressPdfViewModel-->","inputPath:$inputPath,outputPath:$outputPath,quality:$quality")
            val path = compressDocument(inputPath = inputPath, outputPath = outputPath, quality)
            val result = MediaScanner.scanPdfFile(context,path)
            Logger.d("CompressPdfViewModel-->","result:${result}")
            // The path reported by the scanner is preferred, and the written output path is used
            // when the scanner gives none.
            val data = crateData(result.path?:path,result.uri)
            Logger.d("CompressPdfViewModel-->","data:${data}")
            repository.insert(data)
            Uri.parse(data.pathUri)
        }

    }

    private fun compressDocument(
        inputPath: String?,
        outputPath: String,
        quality: Int
    ): String {
        val document = p3_2(inputPath)

        // Images are rewritten in memory before the document is written, so the saved file holds
        // the re-encoded data. The method returns outputPath unchanged.
        compressImages(document, quality)

        saveDocument(document, outputPath)

        document.j()

        return outputPath
    }

    private fun compressImages(document: p3_2, quality: Int) {
        val pageCount = document.W()
        // Indices 0 through pageCount - 1 are visited. When the count is zero or less, none are
        // visited, but document.C0() still runs.
        if (pageCount > 0) {
            var i = 0
            while (true) {
                val j = i + 1
                val pageObject: t2_2? = document.I(i)
                if (pageObject != null && pageObject.b0()) {
                    recompressImage(pageObject as o0_2, quality)
                }
                if (j >= pageCount) {
                    break
                }
                i = j
            }
        }
        document.C0()
    }

    // Re-encodes an image stream as a JPEG with the given quality
    private fun recompressImage(pageObject: o0_2, quality: Int) {
        val subtype = pageObject.k0(m2_2.h7)

        val filter = pageObject.i0()
        System.out.println(filter)

        // Objects that fail this check, or whose bytes do not decode to a bitmap, keep their
        // original content.
        if (subtype?.toString() != m2_2.P3.toString()) {
            return
        }

        val pdfImage = q_2(pageObject)
        val image = pdfImage.c()

        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        if (bitmap == null) {
            return
        }
        val width = bitmap.width
        val height = bitmap.height

        // The redraw keeps the source width and height, and those same dimensions are written back
        // below with the JPEG bytes.
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val jpgBuffer = ByteArrayOutputStream()
        // quality goes straight to Bitmap.compress, which accepts 0 to 100. Lower values give
        // smaller output.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpgBuffer)

        pageObject.clear()

        pageObject.K0(jpgBuffer.toByteArray(), false, 9)
        pageObject.x0(m2_2.X7, m2_2.N8)
        pageObject.x0(m2_2.h7, m2_2.P3)
        pageObject.x0(m2_2.J2, m2_2.I1)
        pageObject.x0(m2_2.C8, p2_2(width))
        pageObject.x0(m2_2.A3, p2_2(height))
        pageObject.x0(m2_2.G0, p2_2(8))
        pageObject.x0(m2_2.p1, m2_2.V1)

    }

    private fun saveDocument(document: p3_2, outputPath: String) {
        val output = FileOutputStream(outputPath)
        val docStream = x3_2(document, output)
        docStream.c()
        docStream.a()
    }

}
