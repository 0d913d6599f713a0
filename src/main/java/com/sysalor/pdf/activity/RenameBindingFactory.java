/*
 * Lazy initializer for PdfRenameActivity's binding. On its first call it inflates the given layout
 * as the activity's content view and makes the activity the binding's lifecycle owner.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenameBindingFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int layoutId;

    public RenameBindingFactory(ComponentActivity activity, int layoutId) {
        super(0);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public final ViewDataBinding invoke() {
        ViewDataBinding binding = DataBindingUtil.setContentView(this.activity, this.layoutId);
        // Ties bound observable data in the layout to the activity's lifecycle.
        binding.setLifecycleOwner(this.activity);
        return binding;
    }
}
