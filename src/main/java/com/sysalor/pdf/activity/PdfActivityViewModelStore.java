/*
 * Supplies the activity's ViewModelStore to PdfActivity's ViewModelLazy, so the PdfViewModel is
 * kept in, and cleared with, that activity's store.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public PdfActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModels = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read from the activity each time this is invoked.
        ViewModelStore store = this.$this_viewModels.getViewModelStore();
        return store;
    }
}
