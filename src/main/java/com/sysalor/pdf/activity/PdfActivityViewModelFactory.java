/*
 * Supplies the activity's default ViewModel factory to the ViewModelLazy in PdfActivity, which
 * invokes it when the view model is first read.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfActivityViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_viewModels;

    public PdfActivityViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reads the factory from the activity at invocation time, not when this object is
        // constructed.
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
