package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the name-input screen (activity_input_name) that InputNameActivity uses.
 * EditTextDialogBinding supplies them from its mapped bindings array.
 */
public abstract class InputNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the casts in EditTextDialogBinding: btn_cancel, btn_ok,
   * edit_text, iv_close, iv_top, tv_title, view, view_line.
   */
  public InputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, EditText editText, ImageView ivClear, ImageView ivIcon,
      TextView tvTitle, View view, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editText = editText;
    this.ivClear = ivClear;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }
}
