/*
 * Gives a data-binding object final handles on a dialog's ad container, its cancel and OK buttons
 * and two plain views. All of them are supplied once through the constructor.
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

public abstract class BaseDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button okButton;
  @NonNull
  public final View divider;
  @NonNull
  public final View dividerLine;

  /**
   * The two trailing View arguments become divider and then dividerLine. Both have the same type,
   * so only the caller's argument order decides which view lands in which field.
   */
  public BaseDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout adContainer
      , Button btnCancel
      , Button btnOk
      , ImageView ivTop
      , ConstraintLayout okDialog
      , TextView tvTitle
      , View view
      , View view1
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelButton = btnCancel;
    this.okButton = btnOk;
    this.divider = view;
    this.dividerLine = view1;
  }
}
