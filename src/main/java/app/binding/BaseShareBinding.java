/*
 * Abstract base for a share screen binding. It keeps final references to an ad FrameLayout, a back
 * icon, a thumbnail, two share rows, a file-name label and an open label.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseShareBinding extends ViewDataBinding {
  /**
   * ShareBinding maps this from R.id.adContianer at slot 13.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final LinearLayout llWhatapp;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvOpen;

  /**
   * Views are passed by position in alphabetical order of the parameter names. ShareBinding must
   * keep the same order, because several neighbours share a type and a swap would still compile.
   */
  public BaseShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView btnBack, ImageView ivShareIcon, ImageView ivShareMore,
      TextView ivShareMoreTitle, TextView ivShareTitle, ImageView ivThumb, LinearLayout llShareMore,
      LinearLayout llWhatapp, RelativeLayout rlTop, TextView tvFileName, TextView tvOpen,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.ivThumb = ivThumb;
    this.llShareMore = llShareMore;
    this.llWhatapp = llWhatapp;
    this.tvFileName = tvFileName;
    this.tvOpen = tvOpen;
  }
}
