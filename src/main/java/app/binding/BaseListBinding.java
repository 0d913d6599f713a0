/*
 * Base for a list screen binding that exposes an image view, a RecyclerView and a toolbar as final
 * fields. A subclass casts them from its bindings array and passes them to this constructor once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
