/*
 * Replacement for the maker's crop view (com.sysalor.smartcropper.view.CropImageView).
 */
package com.sysalor.smartcropper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
