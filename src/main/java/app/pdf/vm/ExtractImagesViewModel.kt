package app.pdf.vm

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.pdf.MediaFileUtils
import java.io.File
import lb.m2_2
import lb.o0_2
import lb.p3_2
import lb.t2_2
import xb.q_2

class ExtractImagesViewModel : BaseViewModel() {

    val pathsMutable = MutableLiveData<ArrayList<String>>()
    val paths: LiveData<ArrayList<String>> = pathsMutable

    val savedMutable = MutableLiveData<Boolean>()
    val saved: LiveData<Boolean> = savedMutable

    /**
     * Saved files go into folder as name_1, name_2, and so on. paths receives them in save order.
     */
    fun extractImages(inputPath: String, folder: String, name: String) {
        async(pathsMutable) {
            extractImagePaths(inputPath, folder, name)
        }
    }

    private fun extractImagePaths(pdfPath: String, dir: String, name: String): ArrayList<String> {
        val paths = arrayListOf<String>()
        val document = p3_2(pdfPath)
        val totalPages = document.W()
        var imageIndex = 0

        // Indices 1 through totalPages are visited, and null entries are skipped.
        for (i in 1..totalPages) {
            val pageObject: t2_2 = document.I(i) ?: continue
            if (pageObject.b0()) {
                pageObject as o0_2
                val subtype = pageObject.k0(m2_2.h7)
                if (subtype != null && subtype.toString() == m2_2.P3.toString()) {
                    val pdfImage = q_2(pageObject)
                    val imageBytes = pdfImage.c()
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
        document.j()
        return paths
    }

    /**
     * Each file is deleted only after its gallery insert succeeds. The first rejected path posts
     * false, and files handled before it stay inserted and deleted.
     */
    fun saveImageToGallery(context: Context, paths: List<String>){
        async(savedMutable){
            paths.forEach {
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
