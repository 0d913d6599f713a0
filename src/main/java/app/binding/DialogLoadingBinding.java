/*
 * Exposes the loading dialog's image view and inflates its layout through
 * ViewDataBinding.inflateInternal, which returns the concrete binding with ivImage set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;

  /**
   * The progress bar and message view are received in alphabetical order with ivImage, but only
   * ivImage is stored.
   */
  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ProgressBar progressBar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, so the caller places it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }
}
