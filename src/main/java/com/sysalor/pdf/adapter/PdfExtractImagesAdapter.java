/*
 * Shows each extracted image path as an icon row, loading it into the bound ImageView with Glide
 * and applying the binding at once.
 */
package com.sysalor.pdf.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseIconBinding;

public final class PdfExtractImagesAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<BaseIconBinding>> {
    public PdfExtractImagesAdapter() {
        super(R.layout.item_pdf_extract_images);
    }

    @Override
    public void convert(BaseDataBindingHolder<BaseIconBinding> holder, String item) {
        BaseIconBinding binding = holder.getDataBinding();
        // A holder without a data binding is left unfilled.
        if (binding != null) {
            Glide.with(getContext()).load(item).into(binding.ivIcon);
            binding.executePendingBindings();
        }
    }
}
