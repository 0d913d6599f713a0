package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives configuration changes of the
 * same activity.
 * Gives ViewModelLazy the activity's ViewModelStore. The view model therefore lives as long as
 * that store, including across configuration changes.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * The activity throws if this is requested before it is attached to the application, so view
     * models must be fetched from onCreate onward.
     */
    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
