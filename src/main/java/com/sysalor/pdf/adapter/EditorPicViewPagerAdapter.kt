/*
 * Previews cropped images in a pager and keeps a rotation and a GPUImage filter group for each
 * image, both keyed by cropImagePath in rotationMap and filterMap. Each bind or loadImage call
 * reloads the file through Glide. The target rotates it by the recorded angle, then renders it
 * through the path's filter group, creating a default brightness and contrast group the first
 * time. The editing methods find the page's ImageView through a holder and its path through the
 * view tag, change the maps, then reload or redraw the view. Every group keeps brightness at index
 * 0 and contrast at index 1, with at most one extra effect filter added after them.
 */
package com.sysalor.pdf.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.pdf.bean.CropImageData
import com.sysalor.pdf.enumData.FilterType
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import gpu.filter.FilterGroup as GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import app.image.ImageUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class EditorPicViewPagerAdapter : BaseQuickAdapter<CropImageData, BaseViewHolder>(
    R.layout.item_editor_view_pager,
    ArrayList()
) {

    /**
     * Each group holds brightness at index 0 and contrast at index 1, plus at most one effect
     * filter appended by applyFilter.
     */
    val filterMap = HashMap<String, GPUImageFilter>() //图片以及滤镜效果
    /**
     * rotateItem keeps these angles to 0, 90, 180 or 270.
     */
    val rotationMap = HashMap<String, Float>() //图片以及旋转角度

    override fun convert(holder: BaseViewHolder, item: CropImageData) {
        val ivImageReview = holder.getView<ImageView>(R.id.gpuImage).apply {
            // The target and every editing method find the map entries through this tag.
            tag = item.cropImagePath
        }
        loadImage(ivImageReview, item.cropImagePath)
    }

    fun loadImage(view : ImageView, path : String) {
        Glide.with(context)
            .asBitmap()
            .load(path)
            .into(loadBitmapTarget(view))
    }

    fun loadBitmapTarget(view : ImageView): Target<Bitmap> {
        return object : CustomViewTarget<ImageView, Bitmap>(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val path : String = view.tag as String
                val bitmap =
                    if (rotationMap.containsKey(path)) {
                        // A stored angle of 0 means the decoded bitmap is used unrotated.
                        val degree: Float = rotationMap.get(path) ?: 0f
                        if (degree != 0f) {
                            ImageUtils.rotateBitmap(resource, degree, true)
                        } else
                            resource
                    } else
                        resource

                val gpuImage = GPUImage(context).apply {
                    setImage(bitmap)
                }

                // Until this runs for a path, applyFilter and adjustFilterValue find no group
                // there and leave the filters alone.
                if (!filterMap.containsKey(path)) {
                    //默认滤镜组变色(亮度跟对比度),
                    filterMap[path] =
                        createFilterGroup()
                }
                val filterGroup = filterMap[path]
                gpuImage.setFilter(filterGroup)

                // The view shows a rendered copy with the filters applied, and rotateItem later
                // reads this copy from the drawable.
                view.setImageBitmap(gpuImage.bitmapWithFilterApplied)
            }
        }
    }

    fun createFilterGroup(): GPUImageFilter {
        // These starting values equal scaleToRange(50, -1, 1) = 0 and scaleToRange(25, 0, 4) = 1,
        // which are the slider defaults that resetFilterValues restores.
        val filters = GPUImageFilterGroup(arrayListOf<GPUImageFilter>(
            GPUImageBrightnessFilter(0.0f),
            GPUImageContrastFilter(1.0f)
        ))
        return filters
    }

    /**
     * 将百分比参数转换
     */
    fun scaleToRange(percent: Int, min: Float, max: Float): Float {
        // Linear map of 0..100 onto min..max, with no clamping; for example 75 on -1..1 gives 2 *
        // 75 / 100 - 1 = 0.5.
        return (max - min) * percent / 100 + min
    }

    /**
     * 增加具体的滤镜效果,
     */
    fun applyFilter(filter: GPUImageFilter, holder: RecyclerView.ViewHolder?, isApplyAll : Boolean) {
        val ivImageReview = holder?.itemView?.findViewById<ImageView?>(R.id.gpuImage)
        if (ivImageReview != null) {
            val path = ivImageReview.tag as String
            val filters = filterMap[path] //获取上层的滤镜效果;
            if (filters is GPUImageFilterGroup) {
                //超过亮度和对比度两个滤镜时移除最后一个,再重置默认值
                if (filters.filters.size > 2) {
                    filters.filters.removeLast()
                }
                // Choosing a new effect also discards any brightness or contrast changes the user
                // made on this page.
                resetFilterValues(filters)
                filters.addFilter(filter)
                if(isApplyAll){
                    // This replaces every page's group with a fresh default group plus this same
                    // filter instance, so the group just built for the current page is replaced
                    // too.
                    applyFilterToAll(filter)
                }
            }
            // A reload is needed because the target is what renders the filters into the view.
            loadImage(ivImageReview, path)
        }
    }

    fun applyFilterToAll(filter: GPUImageFilter){
        // Only the adapter's current data gets new groups, and rotations are left unchanged.
        data.forEach {
           val filtersGroup = createFilterGroup()
            (filtersGroup as GPUImageFilterGroup).addFilter(filter)
            filterMap[it.cropImagePath] = filtersGroup
        }
    }


    /**
     * 调整亮度,对比度
     */
    fun adjustFilterValue(filterType: FilterType, value: Int, holder: RecyclerView.ViewHolder?) {
        val ivImageReview = holder?.itemView?.findViewById<ImageView?>(R.id.gpuImage)
        if (ivImageReview != null) {
            val path = ivImageReview.tag as String
            val filters = filterMap[path] //获取上层的滤镜效果;
            if (filters is GPUImageFilterGroup) {
                // value is a 0..100 percentage that becomes brightness in -1..1 or contrast in
                // 0..4; for example, contrast 50 becomes 2.0.
                when (filterType) {
                    FilterType.BRIGHTNESS -> {
                        // Index 0 is brightness and index 1 is contrast, the order that
                        // createFilterGroup sets up.
                        val brightFilter = filters.filters[0]
                        if (brightFilter is GPUImageBrightnessFilter) {
                            //注意范围
                            brightFilter.setBrightness(scaleToRange(value, -1.0f, 1.0f))
                        }
                    }
                    FilterType.CONTRAST -> {
                        val contrastFilter = filters.filters[1]
                        if (contrastFilter is GPUImageContrastFilter) {
                            //注意范围
                            contrastFilter.setContrast(scaleToRange(value, 0.0f, 4.0f))
                        }
                    }
                    else -> {
                    }
                }
                // The view is reloaded only when the path already has a group.
                loadImage(ivImageReview, path)
            }
        }
    }

    /**
     * 滤镜效果重置成默认值
     */
    fun resetFilterValues(filterGroup: GPUImageFilterGroup) {
        val brightFilter = filterGroup.filters[0]
        if (brightFilter is GPUImageBrightnessFilter) {
            //默认为:50
            brightFilter.setBrightness(scaleToRange(50, -1.0f, 1.0f))
        }
        val contrastFilter = filterGroup.filters[1]
        if (contrastFilter is GPUImageContrastFilter) {
            //默认为: 25
            contrastFilter.setContrast(scaleToRange(25, 0.0f, 4.0f))
        }
    }

    /**
    * 当前图片旋转90度并记录角度
    */
    fun rotateItem(holder : RecyclerView.ViewHolder?) {
        val ivImageReview = holder?.itemView?.findViewById<ImageView?>(R.id.gpuImage)
        if (ivImageReview != null) {
            val path = ivImageReview.tag as String

            // The angle cycles through 0, 90, 180 and 270, because 270 + 90 reaches 360 and is
            // reset to 0.
            var degree: Float = rotationMap.get(path) ?: 0f
            degree += 90f

            if (degree == 360f) {
                degree = 0f
            }
            //记录旋转角度.重新载入图片需要去读取记录的角度
            rotationMap.put(path, degree)

            //预览旋转
            val bitmap =
                (ivImageReview.drawable as BitmapDrawable).bitmap
            // For the preview, the bitmap already shown is turned by a further 90 degrees rather
            // than reloaded. A later reload applies the total angle stored in rotationMap.
            val rotateBitmap =
                ImageUtils.rotateBitmap(bitmap, 90f)
            ivImageReview.setImageBitmap(rotateBitmap)
        }
    }

    fun refreshItem(holder : RecyclerView.ViewHolder?) {
        val ivImageReview = holder?.itemView?.findViewById<ImageView?>(R.id.gpuImage)
        if (ivImageReview != null) {
            // Re-renders the page from its file using the current rotation and filters.
            loadImage(ivImageReview, ivImageReview.tag as String)
        }
    }
}
