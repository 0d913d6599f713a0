/*
 * Holds typed references to the views of the extract-images dialog layout and inflates that
 * layout. The static inflate methods go through ViewDataBinding.inflateInternal, which builds the
 * concrete binding; that binding's constructor fills the final fields, so callers read btnCancel,
 * btnOk, view and viewLine directly instead of looking them up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public abstract class DialogExtractImagesBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Receives every mapped view in alphabetical order of name, but keeps only four as fields; the
   * binding component, root and observed-field count go to ViewDataBinding.
   */
  public DialogExtractImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, TextView tvContent, View view, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.view = view;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogExtractImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExtractImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a binding whose root is not yet in any
    // hierarchy, so the caller must place it, for example as dialog content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_extract_images, null, false, component);
  }
}
