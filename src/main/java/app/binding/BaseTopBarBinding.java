/*
 * Keeps final handles on an ad container, back and copy images and a content text view. A subclass
 * looks them up in the layout and passes them in once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTopBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView copyButton;
  @NonNull
  public final TextView scannerContent;

  /**
   * backButton and copyButton are both ImageViews, so only the caller keeping this order stops the
   * two from being swapped.
   */
  public BaseTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout adContainer
      , ImageView backButton
      , ImageView copyButton
      , RelativeLayout rlTop
      , TextView scannerContent
      , TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.scannerContent = scannerContent;
  }
}
