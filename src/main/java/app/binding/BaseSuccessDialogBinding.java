/*
 * Holds final handles on a dialog's ad container, its cancel and OK buttons, two text views and
 * two plain views. A subclass constructor sets them once after it has located them in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button okButton;
  @NonNull
  public final TextView afterSizeText;
  @NonNull
  public final TextView beforeText;
  @NonNull
  public final View divider;
  @NonNull
  public final View dividerLine;

  /**
   * The constructor takes eleven views in a fixed order. Several share a type: three TextViews,
   * two ImageViews and two Views. A swapped argument therefore compiles but binds the wrong view,
   * for example beforeText receiving the after-size text.
   */
  public BaseSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout adContainer
      , Button btnCancel
      , Button btnOk
      , ImageView ivChange
      , ImageView ivTop
      , ConstraintLayout successDialog
      , TextView tvAfter
      , TextView tvAfterSize
      , TextView tvBefore
      , View view
      , View view1
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.afterSizeText = tvAfterSize;
    this.beforeText = tvBefore;
    this.divider = view;
    this.dividerLine = view1;
  }
}
