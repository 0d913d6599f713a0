/*
 * Base for a dialog binding that exposes a spacer view and a line view as final fields, each set
 * once from a view the subclass has already cast.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDividerBinding extends ViewDataBinding {

  public final View viewSpacer;
  public final View viewLine;

  public BaseDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, EditText editText, ImageView ivClose,
      ImageView ivTop, TextView tvTitle, View viewSpacer, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewSpacer = viewSpacer;
    this.viewLine = viewLine;
  }

}
