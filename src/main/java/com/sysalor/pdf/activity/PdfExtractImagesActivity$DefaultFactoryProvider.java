/*
 * Hands a ViewModelLazy the activity's default ViewModelProvider.Factory. The factory is read from
 * the activity each time invoke runs, not captured at construction, so the view model is built
 * with whatever factory the activity reports then.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PdfExtractImagesActivity$DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public PdfExtractImagesActivity$DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
