/*
 * Gives a data-binding object final, typed handles on a back image, a cropping image view, a
 * confirm text and a next image. A subclass finds them in the inflated layout and supplies them
 * once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sysalor.smartcropper.view.CropImageView;

public abstract class BaseCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final CropImageView cropImage;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  public final ImageView nextImage;

  /**
   * A subclass passes views by position. btnBack and tvNext are both ImageViews, so a reordered
   * parameter list still compiles but swaps backButton and nextImage.
   */
  public BaseCropBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView btnBack
      , CropImageView cropImage
      , RelativeLayout rlTop
      , TextView tvComfirm
      , ImageView tvNext
      , TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = btnBack;
    this.cropImage = cropImage;
    this.confirmButton = tvComfirm;
    this.nextImage = tvNext;
  }
}
