/*
 * Concrete binding for the rating dialog. It maps fourteen ids to slots 1 to 14, and mapBindings
 * fills a 15-slot array whose slot 0 is the ConstraintLayout root. Each slot is cast into
 * BaseRatingDialogBinding's parameter order. After construction the only mutable state is a dirty
 * flag: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class RatingDialogBindingImpl extends BaseRatingDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.iv_star, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.iv_star_1, 4);
        sViewsWithIds.put(R.id.iv_star_2, 5);
        sViewsWithIds.put(R.id.iv_star_3, 6);
        sViewsWithIds.put(R.id.iv_star_4, 7);
        // iv_star_light sits in slot 8, between stars 4 and 5, so star 5 is slot 9 and every later
        // id shifts up by one.
        sViewsWithIds.put(R.id.iv_star_light, 8);
        sViewsWithIds.put(R.id.iv_star_5, 9);
        sViewsWithIds.put(R.id.group, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.btn_ok, 14);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RatingDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));

    }

    public RatingDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced: btn_cancel in slot 12 becomes negativeButton, btn_ok in slot 14 becomes
        // positiveButton, and iv_star in slot 1 becomes ivRateIcon.
        super(bindingComponent, view, 0, (Button) bindings[12], (Button) bindings[14], (Group) bindings[10], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[13], (View) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // This starts true: the field begins at -1L with every bit set, invalidateAll in the
            // constructor leaves it at 1, and only executeBindings brings it to 0.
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
