/*
 * Shows image paths as thumbnails on the crop screen, loading each string with Glide and showing a
 * selection mark on one row only. Setting a new selection rebinds every row, so the old mark
 * clears.
 */
package com.sysalor.pdf.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * description：Crop the list of images in the image display screen
 */
public final class CropImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Adapter position of the marked row. It starts at 0, so the first row is marked until a
     * caller sets another.
     */
    public int selectedPosition;

    public CropImageAdapter() {
        super(R.layout.item_crop_image, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageView ivCrop = holder.getView(R.id.ivCrop);
        Glide.with(getContext()).load(item).into(ivCrop);
        //Show the selection mark only on the selected item
        holder.setGone(R.id.ctvSelect, holder.getAdapterPosition() != selectedPosition);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }
}
