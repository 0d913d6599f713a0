/*
 * Binds a restore screen layout to BaseRestoreBinding's fields without binding data. mapBindings
 * resolves the eleven ids in sViewsWithIds into slots 1 to 11 of a 12-slot array, with the root in
 * slot 0. The array constructor casts each slot into the base constructor, keeps the root as
 * mRootView and attaches this binding to it. The dirty flag only records whether invalidateAll has
 * run since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class RestoreBinding extends BaseRestoreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_restore, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.layout_sub_1, 5);
        sViewsWithIds.put(R.id.tv_sub_1, 6);
        sViewsWithIds.put(R.id.tv_price_1, 7);
        sViewsWithIds.put(R.id.layout_sub_2, 8);
        sViewsWithIds.put(R.id.tv_sub_2, 9);
        sViewsWithIds.put(R.id.tv_price_2, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
    }

    public final ConstraintLayout mRootView;
    /**
     * Holds -1 until the constructor calls invalidateAll, which sets 1; executeBindings sets 0,
     * and any nonzero value makes hasPendingBindings true.
     */
    public long mDirtyFlags = -1L;

    public RestoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public RestoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order. ivBack is slot 2, the top image is slot 1, the plan
        // layouts are slots 5 and 8 with their prices in 7 and 10, and tv_restore is slot 3, cast
        // to Button.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[10], (android.widget.Button) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[11]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
