/*
 * Abstract base for a confirm layout's binding. It holds final references to two buttons, a text
 * field and two plain views, and hands the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Views are taken by position, so a subclass must pass them in exactly this order; a swap of the
   * two same-typed buttons would still compile but bind the wrong widget.
   */
  public BaseConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, EditText editText, TextView tvTitle, View view,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editText = editText;
    this.view = view;
    this.viewLine = viewLine;
  }
}
