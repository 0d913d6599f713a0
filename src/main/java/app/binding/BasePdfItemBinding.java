/*
 * Abstract base for a PDF list item binding. It holds final references to a delete toggle, a
 * thumbnail, more and share icons, a view named point, the root RelativeLayout, and labels for
 * page, time and title.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BasePdfItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvDelete;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View point;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvPdfPage;

  @NonNull
  public final TextView tvPdfTime;

  @NonNull
  public final TextView tvPdfTitle;

  /**
   * Parameters do not follow the field order: they run ctvDelete, ivThumb, point, rlRoot, ivMore,
   * page, time, title, ivShare. PdfItemBinding passes bindings[6], [1], [4], [0], [7], [5], [3],
   * [2], [8] to match, with rlRoot being the mapped root at index 0.
   */
  public BasePdfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvDelete, ImageView ivThumb, View point, RelativeLayout rlRoot,
      ImageView ivMore, TextView tvPdfPage, TextView tvPdfTime, TextView tvPdfTitle,
      ImageView ivShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDelete = ctvDelete;
    this.ivThumb = ivThumb;
    this.point = point;
    this.rlRoot = rlRoot;
    this.ivMore = ivMore;
    this.tvPdfPage = tvPdfPage;
    this.tvPdfTime = tvPdfTime;
    this.tvPdfTitle = tvPdfTitle;
    this.ivShare = ivShare;
  }
}
