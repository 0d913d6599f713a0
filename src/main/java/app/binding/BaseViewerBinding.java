/*
 * Holds final handles on a viewer screen's toolbar, recycler view, back, next and previous images,
 * delete image, save button, number text and one plain view. The constructor receives all nine
 * once and stores each of them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImage;
  @NonNull
  public final Button saveButton;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final ImageView nextImage;
  @NonNull
  public final ImageView previousImage;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView numberText;
  @NonNull
  public final View divider;

  /**
   * Four arguments are ImageViews: delete, back, next and previous, in that order. A positional
   * mistake by the subclass compiles yet wires, for example, next and previous the wrong way
   * round.
   */
  public BaseViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView btnDelete
      , Button btnSave
      , ImageView ivBack
      , ImageView ivNext
      , ImageView ivPrevious
      , RecyclerView recyclerView
      , Toolbar toolbar
      , TextView tvNumber
      , View view
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = btnDelete;
    this.saveButton = btnSave;
    this.backImage = ivBack;
    this.nextImage = ivNext;
    this.previousImage = ivPrevious;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.numberText = tvNumber;
    this.divider = view;
  }
}
