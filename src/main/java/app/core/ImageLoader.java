package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.a_2;

import kotlin.jvm.internal.Intrinsics;

import l3.g_2;
import m3.i_2;
import v2.q_2;

public final class ImageLoader {
  public static final ImageLoader instance = new ImageLoader();

  /**
   * When bit 8 of defaultsMask is set, hideOnFailure is forced to false. The marker argument is
   * never read.
   */
  public static void loadDefaults(ImageLoader imageLoader, Context context, int resourceId, ImageView imageView, boolean hideOnFailure, int defaultsMask, Object marker) {
    if ((defaultsMask & 8) != 0) {
      hideOnFailure = false;
    }
    imageLoader.load(context, resourceId, imageView, hideOnFailure);
  }

  public final void load(Context context, int resourceId, ImageView imageView, boolean hideOnFailure) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(imageView, "view");
    com.bumptech.glide.b_2.t(context).j().N0(resourceId).L0(new ImageLoadListener(hideOnFailure, imageView)).J0(imageView);
  }

  public static final class ImageLoadListener implements g_2<g3.c_2> {
    public final boolean hideOnFailure;
    public final ImageView view;

    public ImageLoadListener(boolean hideOnFailure, ImageView imageView) {
      this.hideOnFailure = hideOnFailure;
      this.view = imageView;
    }

    /**
     * Visibility 8 is View.GONE, so the view also stops taking layout space.
     */
    public static final void hideView(ImageView imageView) {
      Intrinsics.checkNotNullParameter(imageView, "$view");
      imageView.setVisibility(8);
    }

    @Override
    public boolean a(q_2 error, Object model, i_2<g3.c_2> target, boolean isFirstResource) {
      return false;
    }

    @Override
    public boolean j(g3.c_2 resource, Object model, i_2<g3.c_2> target, a_2 dataSource, boolean isFirstResource) {
      if (resource != null) {
        resource.n(1);
      }
      if (!this.hideOnFailure) {
        return false;
      }

      ImageView imageView = this.view;
      // The view is hidden 2000 ms after this callback only when hideOnFailure was set. Returning
      // false here and in a() leaves further handling to the request.
      imageView.postDelayed(()->hideView(imageView), 2000L);
      return false;
    }
  }
}
