/*
 * Concrete ToolbarRecyclerBinding for a ConstraintLayout screen with a toolbar, a back image and a
 * RecyclerView. It maps three ids to slots 1 to 3 and casts them into the parent's order: back
 * image, list, toolbar. It holds a dirty flag that shows whether the scheduled rebind pass has run
 * yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class RecyclerViewActivityBinding extends ToolbarRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RecyclerViewActivityBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is slot 0 for the root plus the three mapped ids; the array must be long enough to
        // hold slot 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));

    }

    public RecyclerViewActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (RecyclerView) bindings[3], (Toolbar) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag the layout uses to mark its root, before setRootTag stores this binding
        // there.
        rootLayout.setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0x1L;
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
