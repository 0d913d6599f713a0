/*
 * Gives a ViewModelLazy the activity's ViewModelStore, which keeps the view model alive across
 * configuration changes. invoke reads the store from the activity and throws a
 * NullPointerException if it comes back null.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfExtractImagesActivity$ViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public PdfExtractImagesActivity$ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
