/*
 * Concrete binding for the tabbed main layout. Twelve ids map to slots 1 to 12, and mapBindings
 * fills a 13-slot array whose slot 0 is the ConstraintLayout root. The second constructor casts
 * each slot into MainTabsBinding's parameter order. A dirty flag, set by invalidateAll and cleared
 * by executeBindings, is the only state that changes after construction. There are no binding
 * expressions, so a rebind writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class MainTabsBindingImpl extends MainTabsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.llHome, 4);
        sViewsWithIds.put(R.id.ivHome, 5);
        sViewsWithIds.put(R.id.tvHome, 6);
        sViewsWithIds.put(R.id.llTool, 7);
        sViewsWithIds.put(R.id.ivTool, 8);
        sViewsWithIds.put(R.id.tvTool, 9);
        sViewsWithIds.put(R.id.llSettings, 10);
        sViewsWithIds.put(R.id.ivSettings, 11);
        sViewsWithIds.put(R.id.tvSettings, 12);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public MainTabsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));

    }

    public MainTabsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots do not follow parameter order: ivSettings comes from slot 11 before ivTool from
        // slot 8, and divider receives slot 2, the view whose id is view.
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[11], (ImageView) bindings[8], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[9], (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Narrows the flag from all bits set to 1 and schedules the first rebind pass.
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
        // The flag is a long, so reads and writes go through this lock; that keeps each write
        // whole and visible when invalidateAll is called from another thread.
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
        return false;
    }
}
