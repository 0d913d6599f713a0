/*
 * Gives a data-binding object typed, final handles on four views of one screen: a checkbox, an
 * image, a top constraint layout and a recycler view. A subclass looks the views up and passes
 * them in, so the fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseCheckListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;
  @NonNull
  public final ImageView noAdsImage;
  @NonNull
  public final ConstraintLayout layoutTop;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass views by position, so the argument order must match this parameter list.
   * Several arguments are ImageViews, so a mismatch compiles but puts the wrong view in a field.
   */
  public BaseCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox checkbox
      , ImageView ivBack
      , ImageView ivIcon
      , ImageView ivNoAds
      , ConstraintLayout layoutTop
      , RecyclerView recyclerView
      , Toolbar toolbar
      , TextView tvText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.noAdsImage = ivNoAds;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
  }
}
