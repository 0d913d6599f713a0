/*
 * Pulls embedded images out of a PDF as PNG files and can later move those files into the device
 * gallery. Both public methods run through the inherited async helper. extractImages posts the
 * list of saved file paths to paths, and saveImageToGallery posts a Boolean to saved.
 */
package app.pdf.vm

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.pdf.MediaFileUtils
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfObject
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfImageObject
import java.io.File

class ExtractImagesViewModel : BaseViewModel() {

    val pathsMutable = MutableLiveData<ArrayList<String>>()
    val paths: LiveData<ArrayList<String>> = pathsMutable

    val savedMutable = MutableLiveData<Boolean>()
    val saved: LiveData<Boolean> = savedMutable

    fun extractImages(inputPath: String, folder: String, name: String) {
        async(pathsMutable) {
            extractImagePaths(inputPath, folder, name)
        }
    }

    private fun extractImagePaths(pdfPath: String, dir: String, name: String): ArrayList<String> {
        val paths = arrayListOf<String>()
        val document = PdfReader(pdfPath)
        val objectCount = document.xrefSize
        var imageIndex = 0

        try {
            // Indices 1 through objectCount are visited, and null entries are skipped.
            for (i in 1..objectCount) {
                val pdfObject: PdfObject = document.getPdfObject(i) ?: continue
                if (pdfObject.isStream) {
                    // This cast statement smart-casts pdfObject for the lines below and throws
                    // ClassCastException if the stream is not a PRStream.
                    pdfObject as PRStream
                    val subtype = pdfObject.get(PdfName.SUBTYPE)
                    if (subtype != null && subtype.toString() == PdfName.IMAGE.toString()) {
                        val pdfImage = PdfImageObject(pdfObject)
                        val imageBytes = pdfImage.imageAsBytes
                        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        // The index only advances once an image has been saved
                        val path = MediaFileUtils.saveBitmapAsPng(dir, "${name}_${imageIndex + 1}", bitmap)
                        if (path != null) {
                            paths.add(path)
                            imageIndex++
                        }
                    }
                }
            }
        } finally {
            document.close()
        }
        return paths
    }

    fun saveImageToGallery(context: Context, paths: List<String>){
        async(savedMutable){
            paths.forEach {
                // Each file is deleted only after its gallery insert succeeds. The first failed
                // insert returns false at once, so files processed earlier are already gone and
                // later ones are left in place.
                val result = MediaFileUtils.insertImageToGallery(context.contentResolver,it)
                if(result == null){
                    return@async false
                }else{
                    val file = File(it)
                    if(file.exists()){
                        file.delete()
                    }
                }
            }
            return@async true
        }
    }

}
