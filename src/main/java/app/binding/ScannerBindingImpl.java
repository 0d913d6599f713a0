/*
 * Concrete BaseScannerBinding for a FrameLayout root that holds a toolbar, a back image, a title
 * and a DecoratedBarcodeView. mapBindings fills a 5-slot array by id, and the second constructor
 * casts those slots to the parent's parameter types. A dirty flag records whether a rebind pass is
 * pending; there are no variables, so that pass only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class ScannerBindingImpl extends BaseScannerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map. The barcode view takes slot 1 and the title slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.zxing_barcode_scanner, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        // btnBack maps to slot 3 and the toolbar to slot 2; the constructor passes them first and
        // third.
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ScannerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));

    }

    public ScannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[4], (Toolbar) bindings[2], (DecoratedBarcodeView) bindings[1]);
        // The root must be a FrameLayout; any other root class throws ClassCastException when the
        // binding is built.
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
            // Setting 1 rather than -1 is enough, since any nonzero value makes hasPendingBindings
            // return true.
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
