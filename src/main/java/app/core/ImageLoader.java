package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
  public static final ImageLoader instance = new ImageLoader();

  /**
   * When bit 8 of defaultsMask is set, hideAfterShown is forced to false. The marker argument is
   * never read.
   */
  public static void load$default(ImageLoader imageLoader, Context context, int resourceId, ImageView imageView, boolean hideAfterShown, int defaultsMask, Object marker) {
    if ((defaultsMask & 8) != 0) {
      hideAfterShown = false;
    }
    imageLoader.load(context, resourceId, imageView, hideAfterShown);
  }

  public final void load(Context context, int resourceId, ImageView imageView, boolean hideAfterShown) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(imageView, "view");
    Glide.with(context).asGif().load(resourceId).listener(new ImageLoadListener(hideAfterShown, imageView)).into(imageView);
  }

  public static final class ImageLoadListener implements RequestListener<GifDrawable> {
    public final boolean hideAfterShown;
    public final ImageView view;

    public ImageLoadListener(boolean hideAfterShown, ImageView imageView) {
      this.hideAfterShown = hideAfterShown;
      this.view = imageView;
    }

    /**
     * View.GONE, so the view also stops taking layout space.
     */
    public static final void hideView(ImageView imageView) {
      Intrinsics.checkNotNullParameter(imageView, "$view");
      imageView.setVisibility(View.GONE);
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<GifDrawable> target, boolean isFirstResource) {
      return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
      if (resource != null) {
        resource.setLoopCount(1);
      }
      if (!this.hideAfterShown) {
        return false;
      }

      ImageView imageView = this.view;
      // The view is hidden 2000 ms after this callback only when hideAfterShown was set. Returning
      // false here and in onLoadFailed leaves further handling to the request.
      imageView.postDelayed(()->hideView(imageView), 2000L);
      return false;
    }
  }
}
