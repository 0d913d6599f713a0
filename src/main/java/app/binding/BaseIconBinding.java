/*
 * Exposes the single icon view of its layout as a final field, set once from the subclass's cast
 * binding slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public BaseIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
  }

}
