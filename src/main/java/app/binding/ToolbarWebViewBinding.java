/*
 * Holds typed references to a back image, a Toolbar and a WebView, each stored once in a public
 * final field after the component, root and observed-field count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarWebViewBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final WebView webView;

    public ToolbarWebViewBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivBack, Toolbar toolbar, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
