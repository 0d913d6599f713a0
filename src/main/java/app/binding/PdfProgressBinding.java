/*
 * Concrete DialogLoadingBinding for a ConstraintLayout that holds an image, a text and a
 * ProgressBar. Three ids map to slots 1 to 3, and the second constructor passes the image,
 * progress bar and text in that order. A dirty flag tracks whether the rebind pass that
 * requestRebind schedules is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class PdfProgressBinding extends DialogLoadingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public PdfProgressBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));

    }

    public PdfProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The text sits in slot 2 but is passed last, after the progress bar from slot 3. Casting
        // the two slots the other way round would throw ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // There are no expressions, so the pass only marks the binding clean. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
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
