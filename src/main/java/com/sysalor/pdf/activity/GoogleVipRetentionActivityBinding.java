/*
 * Supplies the lazy initializer for the retention screen's data binding. It holds an activity and
 * a layout resource id and, when invoked, inflates that layout as the activity's content and ties
 * the binding to its lifecycle.
 */
package com.sysalor.pdf.activity;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoogleVipRetentionActivityBinding extends Lambda<ViewDataBinding> implements Function0<ViewDataBinding> {
    public final ComponentActivity $this_binding;
    /**
     * Layout resource id passed to setContentView.
     */
    public final int $this_binding$inlined;

    public GoogleVipRetentionActivityBinding(ComponentActivity componentActivity, int i) {
        super(0);
        this.$this_binding = componentActivity;
        this.$this_binding$inlined = i;
    }

    // Sets the layout as the activity's content and ties the binding to the activity's lifecycle.
    @Override
    public final ViewDataBinding invoke() {
        ViewDataBinding binding = DataBindingUtil.setContentView(this.$this_binding, this.$this_binding$inlined);
        binding.setLifecycleOwner(this.$this_binding);
        return binding;
    }
}
