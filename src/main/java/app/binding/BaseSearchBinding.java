/*
 * Abstract base for a search screen binding. It keeps final references to a search text field, a
 * FrameLayout container, back and ivSearchClose icons and an AndroidX Toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Positional: SearchBinding supplies bindings[3], [5], [2], [4], [1], so the parameter order
   * here fixes which mapped view lands in each field.
   */
  public BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flContainer, ImageView ivBack, ImageView ivSearchClose,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivSearchClose = ivSearchClose;
    this.toolbar = toolbar;
  }
}
