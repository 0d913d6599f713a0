package com.sysalor.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sysalor.pdf.base.BaseDialog;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * Full-screen tips dialog that shows the sorting guide image over a 70% black backdrop.
 */
public final class SortingAnimationTipsDialog extends BaseDialog {
    public SortingAnimationTipsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sorting_animation_tips;
    }

    @Override
    public void initViews() {
        setPopupGravity(Gravity.CENTER);
        setBackground(R.color.black_70_per);
        setAnimationDuration();
        // The image view comes from findViewById, so this must run after the layout from
        // getLayoutId is in place.
        Glide.with(getContext()).asGif().load(R.drawable.ic_sorting_guide).into((ImageView) findViewById(R.id.ivTipsImg));
    }
}
