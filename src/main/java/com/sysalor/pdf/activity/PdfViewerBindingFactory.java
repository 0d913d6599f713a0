/*
 * Inflates the viewer layout when the activity's lazy binding is first read.
 * DataBindingUtil.setContentView makes it the content view, and the activity becomes the binding's
 * lifecycle owner. The code matches BindingFactory but uses typed generics.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfViewerBindingFactory extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {

    public final ComponentActivity activity;

    public final int layoutId;

    public PdfViewerBindingFactory(ComponentActivity activity, int layoutId) {
        super(0);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public final ViewDataBinding invoke() {
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
        binding.setLifecycleOwner(activity);
        return binding;
    }
}
