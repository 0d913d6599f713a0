/*
 * Exposes final handles on a confirm button, a constraint Group, an image, a recycler view, a text
 * and a plain overlay view. A subclass maps these out of the inflated layout and passes them in
 * once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEmptyListBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;
  /**
   * This is a ConstraintLayout Group, so changing its visibility changes the visibility of every
   * view it references.
   */
  @NonNull
  public final Group group;
  @NonNull
  public final ImageView emptyImage;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final View overlayView;

  public BaseEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnConfirm
      , Group group
      , ImageView ivEmpty
      , RecyclerView recyclerView
      , TextView tvEmpty
      , View view
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = btnConfirm;
    this.group = group;
    this.emptyImage = ivEmpty;
    this.recyclerView = recyclerView;
    this.emptyText = tvEmpty;
    this.overlayView = view;
  }
}
