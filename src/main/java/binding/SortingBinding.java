/*
 * Maps the sorting screen's eight views with ids, plus the root in slot 0, into one array with
 * mapBindings. It then hands them, cast to their widget types, to the base class in its
 * alphabetical field order. With no variables, a binding pass only clears the dirty flag that
 * invalidateAll set, so hasPendingBindings is true only between those two calls.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import databinding.ActivitySortingBinding;

/**
 * Binding of activity_sorting: the page list, the manage/delete toggles and the add bar.
 */
public class SortingBinding extends ActivitySortingBinding {

    /**
     * Null: the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids plus the root at slot 0 give the 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ctvManage, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layoutAdd, 6);
        sViewsWithIds.put(R.id.btnAdd, 7);
        sViewsWithIds.put(R.id.ctvDelete, 8);
    }

    public final RelativeLayout mRootView;
    /**
     * -1 marks everything dirty until invalidateAll sets it to 1 at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public SortingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Example: R.id.ctvDelete maps to slot 8, which becomes the second argument as a
     * CheckedTextView; a view of another type in that slot would fail the cast.
     */
    public SortingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: btnAdd, ctvDelete, ctvManage, ivBack, layoutAdd, recyclerView, tvConfirm, tvTitle.
        super(bindingComponent, root, 0, (Button) bindings[7], (CheckedTextView) bindings[8], (CheckedTextView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        // Records this binding on the root so it can be retrieved from the view.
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
        // Reads under the same lock that executeBindings and invalidateAll write under.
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
        // Returning false means no field change triggers a rebind.
        return false;
    }
}
