/*
 * Inflates an activity's layout through DataBindingUtil on demand, so a lazy wrapping it delays
 * setContentView until the binding is first read.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityBindingProvider extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {
    public final ComponentActivity activity;
    public final int layoutId;

    public ActivityBindingProvider(ComponentActivity activity, int layoutId) {
        super(0);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public final ViewDataBinding invoke() {
        ViewDataBinding binding = DataBindingUtil.setContentView(activity, layoutId);
        // Ties the binding to the activity's lifecycle so bound LiveData updates the views only
        // while the activity is active.
        binding.setLifecycleOwner(activity);
        return binding;
    }
}
