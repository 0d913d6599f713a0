/*
 * Concrete binding for a dialog with a title, an EditText, a close icon and two buttons, built on
 * InputNameBinding's constructor. It maps eight ids to array slots and casts those slots into the
 * parent's parameter order. One dirty flag is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings. There are no variables or observed fields, so a rebind only clears
 * the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class EditTextDialogBinding extends InputNameBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public EditTextDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Nine slots: slot 0 for the root plus the eight ids mapped above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));

    }

    public EditTextDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced: btn_cancel maps to slot 6, so bindings[6] is the first view argument. edit_text
        // in slot 3 comes third, and iv_top in slot 1 comes fifth.
        super(bindingComponent, view, 0, (Button) bindings[6], (Button) bindings[8], (EditText) bindings[3], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[7], (View) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that the layout put on its root, before setRootTag reuses the
        // root's tag for this binding.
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
