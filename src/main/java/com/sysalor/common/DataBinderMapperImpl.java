/*
 * Supplies a data binding mapper for a module with no binding layouts. Both lookup tables start
 * empty, so layout names resolve to 0 and binder requests return null. Other layouts are left to
 * the base-adapters mapper that collectDependencies returns.
 */
package com.sysalor.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout id and filled with nothing. SparseIntArray.get yields 0 for a missing key,
     * so the checks below never see a value above 0.
     */
    public static final SparseIntArray viewTypeIds;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only a registered layout id with an untagged view would throw. With the map empty, every
        // call returns null.
        if (viewTypeIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, and only the first view's tag
        // is checked.
        if (views == null || views.length == 0 || viewTypeIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        if (str == null) {
            return 0;
        }
        // Null input and unknown names both give 0. While nameIds is empty, every name gives 0.
        Integer num = LayoutIdMap.nameIds.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variables here; BR holds only _all (0).
        return localId == 0 ? "_all" : null;
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> nameIds = new HashMap<>(0);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        viewTypeIds = sparseIntArray;
    }
}
