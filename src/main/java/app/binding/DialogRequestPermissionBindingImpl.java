/*
 * Concrete binding for the permission dialog. It finds the dialog's views by id, casts each one,
 * and passes them to the abstract parent in that constructor's parameter order. After that it
 * tracks only whether a rebind is due. A dirty flag shared by invalidateAll, executeBindings and
 * hasPendingBindings records pending work; with no variables or observed fields, a rebind only
 * clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class DialogRequestPermissionBindingImpl extends DialogRequestPermissionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        viewIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DialogRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 8 is the root's slot plus the seven mapped ids. It must be larger than
        // every slot number in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));

    }

    public DialogRequestPermissionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 6, the view whose id is view, becomes divider, and slot 4 becomes viewLine. If the
        // view at any id is of another class, the cast throws ClassCastException here.
        super(bindingComponent, view, 0, (Button) bindings[5], (Button) bindings[7], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6], (View) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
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
        return false;
    }
}
