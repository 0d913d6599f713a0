/*
 * Holds an icon, a label and their ConstraintLayout root for an icon-with-text row, all as final
 * fields set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * rootView is the binding's own root, so a caller can act on the whole row.
   */
  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ConstraintLayout rootView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvText = tvText;
  }
}
