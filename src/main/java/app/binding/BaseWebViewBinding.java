/*
 * Base for a web page screen binding that keeps a back button, a toolbar and a WebView as final
 * fields. Each is assigned once from the views the subclass casts out of its bindings array.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebViewBinding extends ViewDataBinding {

  public final ImageView ivBack;
  public final Toolbar toolbar;
  public final WebView webView;

  public BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.webView = webView;
  }

}
