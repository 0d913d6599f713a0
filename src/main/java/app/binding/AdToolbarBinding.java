/*
 * Connects a toolbar layout that has an ad slot and a content frame to typed view fields, and
 * binds no data. The two-argument constructor asks mapBindings to walk the inflated root and fill
 * a 7-slot array using sViewsWithIds. The array constructor then casts those slots into the fields
 * of BaseAdToolbarBinding. mDirtyFlags is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class AdToolbarBinding extends BaseAdToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, so the ids take slots 1 to 6 and mapBindings is
     * asked for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.adContianer, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
    }

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public AdToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: adContainer is slot 5 and
        // flContainer is slot 6. A view of another class at any of these ids makes its cast throw
        // here.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[5], (android.widget.FrameLayout) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[3]);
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
