/*
 * Supplies a fragment's data binding on demand. invoke binds the fragment's current view with
 * DataBindingUtil, makes the fragment the binding's lifecycle owner and returns the binding.
 * SettingsFragment wraps it in a Kotlin lazy, so the first read must come after the fragment has a
 * view.
 */
package com.sysalor.pdf.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingLazyInitializer extends Lambda implements Function0 {
    public final Fragment $this_bindingLazy;

    public BindingLazyInitializer(Fragment fragment) {
        super(0);
        this.$this_bindingLazy = fragment;
    }

    @Override
    public final ViewDataBinding invoke() {
        Fragment fragment = this.$this_bindingLazy;
        View view = fragment.getView();
        // A null view, as before the view is created, ends in the IllegalStateException at the
        // bottom.
        if (view != null) {
            ViewDataBinding binding = DataBindingUtil.bind(view);
            if (binding != null) {
                binding.setLifecycleOwner(fragment);
            }
            if (binding != null) {
                return binding;
            }
            throw new IllegalStateException(("DataBindingUtil.bind fail").toString());
        }
        throw new IllegalStateException(("Fragment " + fragment + " does not have a view").toString());
    }
}
