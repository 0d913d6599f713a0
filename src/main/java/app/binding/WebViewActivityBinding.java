/*
 * Concrete ToolbarWebViewBinding for a ConstraintLayout screen. Three ids map to slots 1 to 3, and
 * mapBindings fills a 4-slot array with the root at slot 0. The second constructor passes the back
 * image, toolbar and WebView to the parent. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only state it changes later.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public class WebViewActivityBinding extends ToolbarWebViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.web_view, 3);

    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced: iv_back is slot 2 and goes first, toolbar in slot 1 goes second, and web_view in
        // slot 3 goes last.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (Toolbar) bindings[1], (WebView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pass; there are no expressions to write into the WebView
            // or the toolbar.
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
        // Returning false means no observed field ever asks for a rebind.
        return false;
    }
}
