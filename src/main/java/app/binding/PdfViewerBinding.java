/*
 * Exposes the PDF viewer screen's toolbar, back, share and night-mode icons, title, and the
 * PDFView that shows the document. Three fields share the ImageView type, so the subclass must
 * pass them in this order: back, night mode, share.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.sysalor.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNightMode;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is alphabetical and differs from the subclass id order, so the subclass picks
   * slots to match.
   */
  public PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNightMode, ImageView ivShare, PDFView pdfView, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNightMode = ivNightMode;
    this.ivShare = ivShare;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
