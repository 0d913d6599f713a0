/*
 * Binds a rename dialog layout to the view fields of BaseDividerBinding, and binds no data. The
 * two-argument constructor has mapBindings fill a 9-slot array from the root using sViewsWithIds.
 * The array constructor casts those slots into the base constructor and registers this binding on
 * the root. mDirtyFlags tracks whether a rebind is pending: invalidateAll sets it and calls
 * requestRebind, and executeBindings, which updates no views, clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class DialogRenameBinding extends BaseDividerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 after the root in slot 0, hence the 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public DialogRenameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogRenameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewSpacer is slot 7 (id view) and viewLine is slot 5 (id view_line). Each slot is cast
        // to its parameter type, so a different view class in the layout throws here.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[6], (android.widget.Button) bindings[8], (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[7], (android.view.View) bindings[5]);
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
