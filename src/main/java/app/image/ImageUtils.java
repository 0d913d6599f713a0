/*
 * Decodes images through Glide, runs one GPUImage filter over a bitmap, rotates a bitmap about its
 * centre and writes a bitmap out as JPEG. Each helper is static and independent, so callers can
 * chain them as load, filter, rotate, save. Rotation can recycle its input so that only the newest
 * bitmap stays alive. The helpers fail in different ways: loading rethrows, rotation falls back to
 * its input, and saving only prints the error.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image utility functions: loading, GPU filters via GPUImage, rotation and saving.
 */
public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    /**
     * Bit value 4 in mask means keepSource was omitted and defaults to false.
     */
    public static Bitmap rotateBitmap$default(ImageUtils utils, Bitmap bitmap, float degrees, boolean keepSource,
            int mask, Object marker) {
        // With bit 4 set, the caller's keepSource is discarded, so rotateBitmap(bitmap, 90f)
        // recycles the original once a new bitmap has been made.
        return utils.rotateBitmap(bitmap, degrees, (mask & 4) != 0 ? false : keepSource);
    }

    /** rotateBitmap with keepSource left out (false), as Kotlin callers call it. */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        return rotateBitmap$default(INSTANCE, bitmap, degrees, false, 4, null);
    }

    public static Bitmap loadBitmap(Context context, String path, int width, int height) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(path, "path");
            // submit(width, height).get() blocks the calling thread until Glide has decoded the
            // image at the requested size.
            Object bitmap = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .submit(width, height)
                    .get();
            Intrinsics.checkNotNullExpressionValue(bitmap, "with(context)\n          …eight)\n            .get()");
            return (Bitmap) bitmap;
        } catch (Throwable throwable) {
            // Exceptions from get(), including checked ones such as InterruptedException or
            // ExecutionException, pass through unchanged and are not wrapped.
            throw rethrow(throwable);
        }
    }

    public static Bitmap applyFilter(Context context, Bitmap source, GPUImageFilter filter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "bitmap");
        // A null filter returns the very same source object rather than a copy, so a caller must
        // not recycle the source on the assumption that it got back a new bitmap.
        if (filter == null) return source;
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(source);
        gpuImage.setFilter(filter);
        Bitmap result = gpuImage.getBitmapWithFilterApplied();
        Intrinsics.checkNotNullExpressionValue(result, "gpuImage.bitmapWithFilterApplied");
        return result;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees, boolean keepSource) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Matrix matrix = new Matrix();
        // The pivot is the centre, and createBitmap sizes its result to the rotated bounds, so a
        // 400x300 bitmap turned 90 degrees comes back as 300x400.
        matrix.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            Bitmap dst = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true
            );
            // createBitmap can return the source itself, for example when degrees is 0, so
            // recycling is skipped when dst is the same object. Otherwise, unless keepSource is
            // true, the input is freed and must not be used again.
            if (!keepSource && !Intrinsics.areEqual(dst, bitmap) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            Intrinsics.checkNotNullExpressionValue(dst, "createBitmap");
            return dst;
        } catch (Exception e) {
            // On an exception the unrotated input comes back and is not recycled, whatever
            // keepSource says.
            return bitmap;
        }
    }

    public static void saveAsJpeg(Bitmap bitmap, File saveFile) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(saveFile, "saveFile");
        // Try-with-resources closes the stream. An IOException, such as a file that cannot be
        // opened, is printed and swallowed, so the caller gets no signal.
        try (FileOutputStream fileOutputStream = new FileOutputStream(saveFile)) {
            // Quality 100 is the top of JPEG's 0 to 100 scale; JPEG has no alpha channel, so any
            // transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
