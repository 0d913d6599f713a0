/*
 * Replacement for the maker's cropper (com.sysalor.smartcropper): no edge detection (the whole image is the
 * page), and crop cuts out the bounding box of the four points, without perspective correction.
 */
package com.sysalor.smartcropper;

import android.graphics.Bitmap;
import android.graphics.Point;

public final class SmartCropper {

    private SmartCropper() {
    }

    /** The page's corners found in the bitmap: top-left, top-right, bottom-right, bottom-left. */
    public static Point[] scan(Bitmap bitmap) {
        int right = bitmap.getWidth() - 1;
        int bottom = bitmap.getHeight() - 1;
        return new Point[]{new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)};
    }

    /** The part of the bitmap the points enclose; null without a bitmap or points. */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        if (bitmap == null || points == null || points.length == 0) {
            return null;
        }
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Point point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(bitmap.getWidth() - 1, right);
        bottom = Math.min(bitmap.getHeight() - 1, bottom);
        if (right < left || bottom < top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
