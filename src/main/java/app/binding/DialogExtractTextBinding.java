/*
 * Holds the extract-text dialog's buttons and divider views and inflates its layout. The inflate
 * methods route through ViewDataBinding.inflateInternal, which creates the concrete binding; its
 * constructor stores the views that callers use as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public abstract class DialogExtractTextBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Takes all seven mapped views in alphabetical order of name; the image and two text views are
   * passed in but not stored.
   */
  public DialogExtractTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, ImageView ivTop, TextView tvContent, TextView tvTitle,
      View view, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.view = view;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogExtractTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExtractTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the returned root is detached until the caller adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_extract_text, null, false, component);
  }
}
