/*
 * Binds a PDF search screen layout to BaseSearchBinding2's fields, and binds no data. mapBindings
 * fills an 8-slot array, with the root in slot 0 and the seven ids of sViewsWithIds in slots 1 to
 * 7. The array constructor casts the slots into the base constructor, keeps the root as mRootView
 * and registers this binding on root. mDirtyFlags is set by invalidateAll, which also calls
 * requestRebind, and is cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class SearchBinding2 extends BaseSearchBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot number that the array constructor reads, so changing one means
     * changing the matching bindings index there as well.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.iv_search_close, 4);
        sViewsWithIds.put(R.id.btn_split, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.pdf_view, 7);
    }

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // pdfView comes from slot 7 and must be a com.sysalor.pdfviewer.PDFView in the layout.
        // btnSplit comes from slot 5 and must be a Button, or construction throws.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (android.widget.EditText) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (com.sysalor.pdfviewer.PDFView) bindings[7], (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[6]);
        // The root must be a ConstraintLayout or this cast throws; it is the view whose tag is
        // cleared next.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so only the flag is cleared.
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
