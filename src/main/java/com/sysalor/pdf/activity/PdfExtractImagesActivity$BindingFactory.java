/*
 * Lazily creates the extract-images screen's data binding. It keeps the activity and layout id
 * given at construction until a lazy delegate calls invoke, which inflates that layout into the
 * activity.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfExtractImagesActivity$BindingFactory extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {
    public final ComponentActivity activity;
    public final int layoutId;

    /** Sets the layout as the activity's content and binds it to the activity's lifecycle. */
    @Override
    public final ViewDataBinding invoke() {
        ViewDataBinding binding = DataBindingUtil.setContentView(this.activity, this.layoutId);
        // Lets LiveData used by binding expressions follow the activity's lifecycle.
        binding.setLifecycleOwner(this.activity);
        return binding;
    }

    public PdfExtractImagesActivity$BindingFactory(ComponentActivity activity, int layoutId) {
        super(0);
        this.activity = activity;
        this.layoutId = layoutId;
    }
}
