/*
 * Binding for a layout with no variables. Each view id is mapped to a slot, mapBindings fills an
 * array of nine views from the inflated root, and the constructor casts each slot into the base
 * class's fields. invalidateAll sets the dirty flag, executeBindings clears it and
 * hasPendingBindings reads it, all under the binding's own lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseDialogBinding2;

/**
 * Binding of activity_pdf_merge_success: the success card with its two buttons, and the ad below.
 */
public class MergeSuccessBinding extends BaseDialogBinding2 {

    /**
     * There are no included layouts, so mapBindings resolves every view directly in this
     * hierarchy.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids plus the root at slot 0 give the 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adContianer, 1);
        sViewsWithIds.put(R.id.okDialog, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }

    public final RelativeLayout mRootView;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public MergeSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Example: R.id.btn_ok sits in slot 8, is cast to Button and becomes the third view argument.
     */
    public MergeSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: adContainer, btnCancel, btnOk, ivTop, okDialog, tvTitle, view, view1 (view_line).
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (Button) bindings[6], (Button) bindings[8], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[4], (View) bindings[7], (View) bindings[5]);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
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
        // Schedules a binding pass, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }
}
