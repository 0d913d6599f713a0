/*
 * Abstract base for the edit dialog's binding. It keeps final references to the cancel and OK
 * buttons, the text field, the close icon and two plain views, which EditDialogBinding supplies
 * from its mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional: EditDialogBinding passes bindings[5], [7], [2], [3], [1], [6], [4]
   * in this order, so reordering either side swaps views without any error.
   */
  public BaseEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, EditText editText, ImageView ivClose, TextView tvTitle,
      View view, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editText = editText;
    this.ivClose = ivClose;
    this.view = view;
    this.viewLine = viewLine;
  }
}
