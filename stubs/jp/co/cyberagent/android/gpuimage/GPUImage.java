/*
 * Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which renders with OpenGL ES and so cannot
 * run under Robolectric: the filter is kept, but getBitmapWithFilterApplied returns the image unchanged (a copy).
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap currentBitmap;
    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return currentBitmap.copy(currentBitmap.getConfig(), true);
    }
}
