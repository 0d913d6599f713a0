/*
 * Walks the layout keys in DataBinderMapperImpl's lookup table and inflates each one under the app
 * theme into a detached parent. It then reads the binding back from the root view and checks every
 * public View field by reflection.
 */
package com.sysalor.pdf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * Every layout of the app's mapper inflates through DataBindingUtil into its binding class, with
 * each view field filled: a root tag, id or view type that doesn't match the binding fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        // The app theme is applied so that theme attributes in the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent only supplies layout params; attachToParent false keeps each inflated root
        // detached, so one parent serves every layout.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // Each key names its layout in the assertion messages, and the value is that layout's
        // resource ID.
        for (Map.Entry<String, Integer> entry : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, false);
            assertNotNull(entry.getKey(), binding);
            // getBinding on the root must return the same object, which holds only if the root
            // carries the binding's tag.
            assertSame(entry.getKey(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getFields returns public fields, inherited ones included; fields that are not Views
            // are skipped.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    // A null field means an ID the binding expects is missing from the inflated
                    // layout.
                    assertNotNull(entry.getKey() + " " + field.getName(), field.get(binding));
                }
            }
        }
    }
}
