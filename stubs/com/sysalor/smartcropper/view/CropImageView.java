/*
 * Replacement for the maker's crop view (com.sysalor.smartcropper.view.CropImageView): shows the image with a
 * four-corner crop frame whose corners are dragged by touch; the points are in the bitmap's pixels.
 */
package com.sysalor.smartcropper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.sysalor.smartcropper.SmartCropper;

import java.util.Arrays;
import java.util.Comparator;

public class CropImageView extends AppCompatImageView {
    private static final float TOUCH_RADIUS_DP = 24f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Point[] cropPoints;
    private Point draggingPoint;
    private boolean autoScanEnable = true;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.WHITE);
    }

    public boolean isAutoScanEnable() {
        return autoScanEnable;
    }

    public void setAutoScanEnable(boolean autoScanEnable) {
        this.autoScanEnable = autoScanEnable;
    }

    /** Shows the bitmap; with auto scan on, the frame goes round the page found in it, else round the whole image. */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        cropPoints = autoScanEnable ? SmartCropper.scan(bitmap) : fullImagePoints();
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
        invalidate();
    }

    /** Puts the dragged points back in order (top-left, top-right, bottom-right, bottom-left) inside the image. */
    public void updateCropPoints() {
        if (bitmap == null || cropPoints == null) {
            return;
        }
        for (Point point : cropPoints) {
            point.x = Math.max(0, Math.min(bitmap.getWidth() - 1, point.x));
            point.y = Math.max(0, Math.min(bitmap.getHeight() - 1, point.y));
        }
        Point[] byY = cropPoints.clone();
        Arrays.sort(byY, Comparator.comparingInt(p -> p.y));
        Point[] top = {byY[0], byY[1]};
        Point[] bottom = {byY[2], byY[3]};
        Arrays.sort(top, Comparator.comparingInt(p -> p.x));
        Arrays.sort(bottom, Comparator.comparingInt(p -> p.x));
        Point[] ordered = {top[0], top[1], bottom[1], bottom[0]};
        System.arraycopy(ordered, 0, cropPoints, 0, 4);
        invalidate();
    }

    public Bitmap getCroppedBitmap() {
        return SmartCropper.crop(bitmap, cropPoints);
    }

    /** The frame back round the whole image. */
    public void reset() {
        if (bitmap == null) {
            return;
        }
        cropPoints = fullImagePoints();
        invalidate();
    }

    private Point[] fullImagePoints() {
        int right = bitmap.getWidth() - 1;
        int bottom = bitmap.getHeight() - 1;
        return new Point[]{new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)};
    }

    private float[] toView(Point point) {
        float[] xy = {point.x, point.y};
        getImageMatrix().mapPoints(xy);
        xy[0] += getPaddingLeft();
        xy[1] += getPaddingTop();
        return xy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        float radius = linePaint.getStrokeWidth() * 4;
        Path path = new Path();
        for (int i = 0; i < cropPoints.length; i++) {
            float[] xy = toView(cropPoints[i]);
            if (i == 0) path.moveTo(xy[0], xy[1]); else path.lineTo(xy[0], xy[1]);
            canvas.drawCircle(xy[0], xy[1], radius, pointPaint);
        }
        path.close();
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float touchRadius = TOUCH_RADIUS_DP * getResources().getDisplayMetrics().density;
                draggingPoint = null;
                for (Point point : cropPoints) {
                    float[] xy = toView(point);
                    if (Math.hypot(xy[0] - event.getX(), xy[1] - event.getY()) <= touchRadius) {
                        draggingPoint = point;
                        touchRadius = (float) Math.hypot(xy[0] - event.getX(), xy[1] - event.getY());
                    }
                }
                return draggingPoint != null;
            case MotionEvent.ACTION_MOVE:
                if (draggingPoint != null) {
                    Matrix inverse = new Matrix();
                    getImageMatrix().invert(inverse);
                    float[] xy = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                    inverse.mapPoints(xy);
                    draggingPoint.x = Math.max(0, Math.min(bitmap.getWidth() - 1, Math.round(xy[0])));
                    draggingPoint.y = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round(xy[1])));
                    invalidate();
                }
                return true;
            default:
                draggingPoint = null;
                return true;
        }
    }
}
