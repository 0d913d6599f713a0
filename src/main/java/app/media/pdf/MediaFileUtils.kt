/*
 * Saves bitmaps as PNG files and copies a file into the shared image collection through
 * MediaStore. saveBitmapAsPng skips null or all-white bitmaps, checked by isBlankBitmap, and
 * writes folder/name.png. insertImageToGallery names a new MediaStore row with getBaseName and
 * streams the file's bytes into it through copyToDescriptor. On Android Q and later, the row stays
 * pending until the copy ends.
 */
package app.media.pdf

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import log.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

object MediaFileUtils {

    @JvmField
    val instance = this

    /**
    这个方法可以帮助你判断一张Bitmap是否全白
     */
    fun isBlankBitmap(bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            return true
        }
        // 创建一个全白的Bitmap
        val whiteBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        // sameAs also compares size and config, so any pixel that is not opaque white makes the
        // bitmap count as not blank, including a transparent one. The white copy costs as much
        // memory as the source, e.g. 4 MB for a 1000x1000 ARGB_8888 bitmap.
        val canvas = Canvas(whiteBitmap)
        canvas.drawColor(Color.WHITE) // 设置背景颜色为白色
        // 比较当前Bitmap和全白Bitmap
        return bitmap.sameAs(whiteBitmap)
    }

    @Throws(FileNotFoundException::class)
    fun copyToDescriptor(file: File, descriptor: ParcelFileDescriptor) {
        // The input is opened first, so a missing file throws FileNotFoundException before the
        // descriptor is wrapped. use closes both streams even if a read or write fails.
        val fileInputStream = FileInputStream(file)
        val fileOutputStream = FileOutputStream(descriptor.fileDescriptor)
        val buf = ByteArray(4096)
        var len: Int
        fileInputStream.use {
            fileOutputStream.use {
                // Only -1 ends the loop, so a 10000-byte file is written as 4096, 4096 and 1808
                // bytes.
                while (fileInputStream.read(buf).also { len = it } >= 0) {
                    fileOutputStream.write(buf, 0, len)
                }
            }
        }
    }

    fun getParentPath(path: String): String {
        // "a/b/x.pdf" gives "a/b", "/x.pdf" gives an empty string, and a path with no separator
        // comes back unchanged.
        val index = path.lastIndexOf(File.separator)
        return if (index != -1) {
            path.substring(0, index)
        } else {
            path
        }
    }

    /**
     * The file name without its folder, so "a/b/x.pdf" gives "x". Names not ending in .pdf or .txt
     * keep their extension.
     */
    fun getBaseName(path: String): String {
        var name = path
        val startIndex = name.lastIndexOf(File.separator)
        if (startIndex != -1) {
            name = name.substring(startIndex + 1)
        }
        // Both checks are case-sensitive, so "X.PDF" keeps its extension. Only the last suffix is
        // cut, so "r.pdf.pdf" gives "r.pdf".
        val endIndex = when {
            name.endsWith(".pdf") -> {
                name.lastIndexOf(".pdf")
            }

            name.endsWith(".txt") -> {
                name.lastIndexOf(".txt")
            }

            else -> {
                return name
            }
        }
        name = name.substring(0, endIndex)
        return name
    }

    /**
     * Returns null for a null or blank bitmap. Otherwise it replaces any existing folder/name.png
     * and returns its path joined with "/".
     */
    fun saveBitmapAsPng(folder: String, name: String, bitmap: Bitmap?): String? {
        return if (bitmap != null && !isBlankBitmap(bitmap)) {
            val fileName = "${name}.png"
            val imagePath = File(folder, fileName)
            if (imagePath.exists()) {
                imagePath.delete()
            }

            //保存文件
            val fileOutputStream = FileOutputStream(imagePath)
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            "${folder}/$fileName"
        } else {
            null
        }
    }

    fun insertImageToGallery(resolver: ContentResolver, filePath: String): Uri? {
        val baseName = getBaseName(filePath)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, baseName)
            put(MediaStore.Images.Media.DISPLAY_NAME, baseName)
            // The MIME type is always image/png. A .png file keeps that extension in its name,
            // because getBaseName strips only .pdf and .txt.
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }

        Logger.d("Build.VERSION.SDK_INT:${Build.VERSION.SDK_INT}")
        Logger.d("MediaStore.Images.Media.EXTERNAL_CONTENT_URI:${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger.d("1")
            // IS_PENDING=1 keeps the new row hidden from other apps while its bytes are copied.
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            insert?.let { uri ->
                resolver.openFileDescriptor(uri, "w").use { descriptor ->
                    descriptor?.let {
                        copyToDescriptor(File(filePath), it)
                    }
                }
                // Clearing first makes the update change only IS_PENDING, which publishes the
                // finished image.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                Logger.d("uri:${uri}")
                uri
            }
        } else {
            Logger.d("2")
            // Before Q there is no pending flag, so the row is visible as soon as it is inserted.
            // In both branches a failed insert returns null.
            val insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            insert?.let { uri ->
                resolver.openFileDescriptor(uri, "w").use { descriptor ->
                    descriptor?.let {
                        copyToDescriptor(File(filePath), it)
                    }
                }
                Logger.d("uri:${uri}")
                uri
            }
        }
    }
}
