/*
 * Binds an input dialog layout and binds no data. mapBindings fills a 7-slot array from the root
 * using sViewsWithIds. The array constructor casts slots 1 to 6 into the BaseConfirmBinding
 * constructor, keeps the ConstraintLayout root as mRootView and registers this binding on it.
 * invalidateAll marks mDirtyFlags and schedules a rebind, and executeBindings clears the flag
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class InputDialogBinding extends BaseConfirmBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6 after the root in slot 0, so adding an id here means raising the
     * count of 7 passed to mapBindings below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }
    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public InputDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public InputDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments by slot are cancel 4, ok 6, edit text 2 and title 1, then the view with id
        // view (5) and view_line (3). Each cast throws if the layout's view is of another class.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[6], (EditText) bindings[2], (TextView) bindings[1], (android.view.View) bindings[5], (android.view.View) bindings[3]);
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
