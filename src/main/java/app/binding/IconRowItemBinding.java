/*
 * Holds the views of an icon row: an icon, a text, a version text, an arrow and a divider line,
 * plus the ConstraintLayout root as rootView. Keeping the root as a public field lets callers work
 * on the whole row without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine;

  /**
   * rootView is supplied by the subclass from slot 0, so it is the binding's own root view.
   */
  public IconRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivIcon, ConstraintLayout rootView, TextView tvText,
      TextView tvVersion, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
  }
}
