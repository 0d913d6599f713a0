/*
 * Binds a file list row layout to the fields of BaseFileItemBinding, and binds no data.
 * mapBindings fills a 12-slot array from the row root, with the root in slot 0 and the ids in
 * sViewsWithIds in slots 1 to 11. The array constructor casts these slots into the base fields.
 * Unlike the other bindings here, it keeps no mRootView, because the root is exposed as
 * rootLayout. mDirtyFlags is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class FileItemBinding extends BaseFileItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.view_point, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
        sViewsWithIds.put(R.id.iv_merge, 7);
        sViewsWithIds.put(R.id.iv_rename, 8);
        sViewsWithIds.put(R.id.tv_merge, 9);
        sViewsWithIds.put(R.id.tv_data, 10);
        sViewsWithIds.put(R.id.view_line, 11);
    }

    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll runs. After
     * construction it is 1 until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout because the root doubles as rootLayout; a root of a
        // different type makes construction throw.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.view.View) bindings[11], (android.view.View) bindings[4]);
        // The root's tag is cleared through rootLayout, which is the same view as bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
