/*
 * Binds a web page screen layout to BaseWebViewBinding's back button, toolbar and WebView fields,
 * and binds no data. mapBindings fills a 4-slot array, with the root in slot 0 and the three ids
 * in slots 1 to 3. The array constructor casts these slots, keeps the root as mRootView, registers
 * this binding on root and calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class WebViewBinding extends BaseWebViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public final ConstraintLayout mRootView;
    public long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are slots 2, 1 and 3 to match the base parameters ivBack, toolbar and
        // webView; a view at web_view that is not a WebView throws here.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1], (android.webkit.WebView) bindings[3]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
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
        // Always returns false because the base was given a local field count of 0.
        return false;
    }
}
