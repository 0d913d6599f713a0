/*
 * Lists the filter choices for one image, each cell showing a label and a thumbnail of that image
 * rendered through its filter. setImagePath stores the image and the selected index and fills the
 * list with the six fixed types. convert then loads the image through Glide into a target that
 * picks the filter from the cell position stored in the view's tag. setSelectedPosition redraws
 * every cell so that only the selected one shows its check mark.
 */
package com.sysalor.pdf.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.pdf.enumData.FilterType
import app.image.FilterFactory
import jp.co.cyberagent.android.gpuimage.GPUImage
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R

class FilterListAdapter : BaseQuickAdapter<FilterType, BaseViewHolder>(
    R.layout.item_filter_type,
    ArrayList()
) {

    /**
     * This list is indexed by adapter position in parallel with filterNameIds, so both must keep
     * the same length and order.
     */
    private val filterTypeList = arrayListOf<FilterType>(
        FilterType.NONE,
        FilterType.INVERT,
        FilterType.GRAYSCALE,
        FilterType.SHARPEN,
        FilterType.HIGHLIGHT_SHADOW,
        FilterType.WHITE_BALANCE
    )
    private val filterNameIds = arrayListOf(
        R.string.edit_filter_none,
        R.string.edit_filter_one,
        R.string.edit_filter_two,
        R.string.edit_filter_three,
        R.string.edit_filter_four,
        R.string.edit_filter_five
    )
    private var imagePath = ""
    private var selectedPosition = 0 //默认选择

    override fun convert(holder: BaseViewHolder, item: FilterType) {
        // The label is chosen by the cell's position, not by the bound item.
        holder.setText(R.id.tvFilterName, context.getString(filterNameIds[holder.adapterPosition]))
        // Thumbnails are loaded only after setImagePath has supplied a path.
        if (imagePath.isNotEmpty()) {
            val ivCropImage = holder.getView<ImageView>(R.id.ivFilterImg).apply {
                tag = holder.adapterPosition
            }
            loadFilterPreview(ivCropImage)
        }

        // The check mark is hidden on every cell except the selected one.
        holder.setGone(R.id.ctvSelect, holder.adapterPosition != selectedPosition)
    }

    fun setImagePath(path: String, position: Int) {
        imagePath = path
        selectedPosition = position
        setList(filterTypeList)
    }

    fun loadFilterPreview(view: ImageView) {
        Glide.with(context)
            .asBitmap()
            .load(imagePath)
            .into(createFilterTarget(view))
    }

    fun createFilterTarget(view: ImageView): Target<Bitmap> {
        return object : CustomViewTarget<ImageView, Bitmap>(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The position tagged at bind time chooses the filter type for this thumbnail.
                val position = view.tag as Int

                val gpuImage = GPUImage(context).apply {
                    setImage(resource)
                }
                val filterType = filterTypeList[position]
                // Each thumbnail load builds its own filter from the factory.
                val filter = FilterFactory.instance.createFilter(filterType)
                gpuImage.setFilter(filter)
                view.setImageBitmap(gpuImage.bitmapWithFilterApplied)

            }

        }
    }

    fun setSelectedPosition(selected: Int) {
        selectedPosition = selected
        // A full redraw also reloads and re-renders every thumbnail.
        notifyDataSetChanged()
    }


}
