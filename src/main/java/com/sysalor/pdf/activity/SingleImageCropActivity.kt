/*
 * Lets the user crop a single image and returns the result to the caller. The caller passes a
 * serialized CropImageData under "_data". Glide decodes its originalImagePath into the
 * CropImageView. On confirm, the cropped bitmap is written as a JPEG to the cache image folder off
 * the main thread. The same CropImageData, with cropImagePath set when the write succeeded, is
 * then returned under "_resultData" with RESULT_OK. cropImageData is the shared state: onCreate
 * sets it, and the confirm coroutine changes it before handing it back.
 */
package com.sysalor.pdf.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.sysalor.common.base.BaseActivity
import com.sysalor.pdf.bean.CropImageData
import com.sysalor.smartcropper.view.CropImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R
import app.binding.BaseCropBinding
import app.image.EventTracker
import app.image.FileHelper

class SingleImageCropActivity : BaseActivity() {
    companion object

    private var cropImageData: CropImageData? = null
    private val bindView: BaseCropBinding by lazy {
        DataBindingUtil.setContentView<BaseCropBinding>(
            this,
            R.layout.activity_single_crop
        ).apply {
            lifecycleOwner = this@SingleImageCropActivity
        }
    }

    /**
     * Hands the decoded bitmap straight to the crop view. Load failures and clears do nothing, so
     * a failed load leaves the view empty, and confirming then finds no crop bitmap.
     */
    fun createTarget(cropImageView: CropImageView): Target<Bitmap> =
        object : CustomViewTarget<CropImageView, Bitmap>(cropImageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) =
                Unit

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                view.setImageToCrop(resource)
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }
        }

    private fun saveBitmapToFile(bitmap: Bitmap, file: File) {
        try {
            // An IOException is printed and the partial file is deleted, so the caller finds no
            // file after a failed write.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.editor_status_bar_color)
        // The cast throws if "_data" is missing or holds another type, so every caller must supply
        // a CropImageData.
        val data = intent.getSerializableExtra("_data") as CropImageData
        cropImageData = data
        Glide.with(this)
            .asBitmap()
            .load(data.originalImagePath)
            .into(createTarget(bindView.cropImage))

        bindView.backButton.setOnClickListener {
            EventTracker.trackCrop("点击返回")
            onBackPressed()
        }

        bindView.confirmButton.setOnClickListener {
            EventTracker.trackCrop("点击确定")
            // Compressing and writing the bitmap on the IO dispatcher keeps that disk work off the
            // main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val cropBitmap = bindView.cropImage.getCroppedBitmap()

                // The millisecond timestamp gives each confirm its own file name, so earlier crops
                // in the cache are not overwritten.
                val crop = File(
                    FileHelper.getInstance().cacheImagePath,
                    "cacheCrop_${System.currentTimeMillis()}.jpg"
                )
                // If no cropped bitmap comes back, or the write fails and the file is deleted,
                // cropImagePath is left as it was, and the activity still returns RESULT_OK.
                cropBitmap?.let {
                    saveBitmapToFile(it, crop)

                    if (crop.exists()) cropImageData?.apply {
                        cropImagePath = crop.path
                    }
                }

                // setResult and finish are called back on the main thread after the file work
                // completes.
                withContext(Dispatchers.Main) {
                    val result = Intent()
                    result.putExtra("_resultData", cropImageData)
                    setResult(RESULT_OK, result)
                    finish()
                }
            }
        }

        // Calls reset on the crop view only; the image is not reloaded through Glide.
        bindView.nextImage.setOnClickListener {
            EventTracker.trackCrop("点击重置")
            bindView.cropImage.reset()
        }
    }
}
