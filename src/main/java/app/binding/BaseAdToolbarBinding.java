/*
 * Holds the six views of the ad toolbar layout as final public fields that callers use directly. A
 * subclass supplies the views already cast, and the data-binding state goes to the ViewDataBinding
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAdToolbarBinding extends ViewDataBinding {

  public final FrameLayout adContainer;
  public final FrameLayout flContainer;
  public final ImageView ivBack;
  public final ImageView ivSearch;
  public final Toolbar toolbar;
  public final TextView tvTitle;

  public BaseAdToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, FrameLayout flContainer, ImageView ivBack, ImageView ivSearch,
      Toolbar toolbar, TextView tvTitle) {
    // The base state is set up first, and each field is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

}
