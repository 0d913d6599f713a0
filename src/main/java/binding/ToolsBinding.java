/*
 * Maps the layout's tagged views into an array by slot, hands the typed views to
 * BaseTwoListBinding in its own parameter order, and tracks one dirty flag under this object's
 * lock. The layout has no variables or observables, so executeBindings only clears the flag,
 * setVariable reports every id as handled and onFieldChange never reports a change.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.binding.BaseTwoListBinding;

/**
 * Binding of fragment_tools: the tool list, the code-scan list and the remove-ads button.
 */
public class ToolsBinding extends BaseTwoListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids plus the root at slot 0 give the 8 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_editor, 3);
        sViewsWithIds.put(R.id.iv_no_ads, 4);
        sViewsWithIds.put(R.id.iv_top, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.recycler_view2, 7);
    }

    public final ConstraintLayout mRootView;
    /**
     * -1 sets every bit, so the binding counts as dirty from creation; 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public ToolsBinding(DataBindingComponent bindingComponent, View root) {
        // The returned array is indexed by the slot numbers in sViewsWithIds, which the next
        // constructor relies on when it casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at its slot; if a layout id's view changes type,
     * construction fails here with a ClassCastException.
     */
    public ToolsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: backImage, ivEditor, ivNoAds, ivTop, recyclerView, recyclerView2, toolbar.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (Toolbar) bindings[1]);
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view so
        // it can be looked up from that view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flag is the whole pass.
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
        // The rebind request is made after the lock is released.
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
