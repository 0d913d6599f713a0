/*
 * Shows each image path on a pager page as a crop view, loading the bitmap through Glide into a
 * custom target that decides where the crop corners come from. The shared cropPointsMap, keyed by
 * path, holds this. On a path's first load, the points the view reports are recorded. Later loads
 * restore the recorded points and turn auto scan off. saveCropPoints copies the points currently
 * shown in a holder's view back into the map, so user edits survive when that page is bound again.
 */
package com.sysalor.pdf.adapter

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.smartcropper.view.CropImageView
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class CropViewPagerAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_crop_view_pager,
    ArrayList()
) {

    /**
     * A key being present marks the path as already loaded once; its points are then reused
     * instead of detected again.
     */
    val cropPointsMap = HashMap<String, Array<Point>>()

    override fun convert(holder: BaseViewHolder, item: String) {
        val cropImageView = holder.getView<CropImageView>(R.id.cropImage).apply {
            // The tag carries the path to the asynchronous target, which reads it when the bitmap
            // arrives to find the right map entry.
            tag = item
        }
        Glide.with(context)
            .asBitmap()
            .load(item)
            .into(loadCropTarget(cropImageView))
    }

    fun loadCropTarget(view: CropImageView): Target<Bitmap> {
        return object : CustomViewTarget<CropImageView, Bitmap>(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val path: String = view.tag as String
                val isAdjusted = cropPointsMap.containsKey(path)

                // Auto scan is switched off only for paths that already have stored points, and
                // this is set before the bitmap is handed to the view.
                view.isAutoScanEnable = !isAdjusted
                view.setImageToCrop(resource)

                if (isAdjusted) {
                    view.cropPoints = cropPointsMap[path]
                } else {
                    // On first load, the points the view holds right after setImageToCrop are
                    // recorded, so the next bind takes the adjusted branch.
                    val cropPoints: Array<Point> = view.cropPoints
                    cropPointsMap[path] = cropPoints
                }
            }

        }
    }

    fun saveCropPoints(holder: RecyclerView.ViewHolder?) {
        // Any exception is swallowed, including a failed tag cast, and the map is then left as it
        // was.
        try {
            holder?.itemView?.findViewById<CropImageView?>(R.id.cropImage)?.apply {
                // The view's points are refreshed before they are read, so the map gets the latest
                // ones.
                updateCropPoints()

                val path: String = tag as String

                val cropPoints: Array<Point> = cropPoints
                cropPointsMap[path] = cropPoints
            }
        }catch (e:Exception){

        }

    }
}
