/*
 * Holds final handles on one image view and two recycler views, supplied once through the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTwoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Of the four ImageView arguments, the second becomes imageView. recyclerView and recyclerView2
   * follow in that order, so callers must keep these positions.
   */
  public BaseTwoListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView backImage
      , ImageView ivEditor
      , ImageView ivNoAds
      , ImageView ivTop
      , RecyclerView recyclerView
      , RecyclerView recyclerView2
      , Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = ivEditor;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }
}
