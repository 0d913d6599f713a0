/*
 * Draws a custom scanner viewfinder using the zxing-android-embedded ViewfinderView state. It
 * paints corner brackets on the framing rectangle and a mask over everything outside it. It then
 * draws either the result bitmap or an animated gradient scan line plus possible result points.
 * Each onDraw calls refreshSizes first and draws nothing until framingRect and previewSize exist.
 * The scan line position and the result-point lists carry over between draws, and each completed
 * draw schedules a redraw of the frame area after 16 ms.
 */
package com.sysalor.pdf.widget.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.ResultPoint;

public class QrView extends ViewfinderView {

    /**
     * Each bracket arm is this fraction of the frame side; for example, a 600 px wide frame gives
     * 60 px horizontal arms.
     */
    public float CORNER_RATIO = 0.1f;

    public float cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    public int cornerColor = Color.WHITE;

    /**
     * The scan line's offset below framingRect.top, in pixels; it grows on each draw and wraps to
     * 0 once it passes the frame height.
     */
    public int scanLinePosition = 0;

    public float scanLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

    public float scanLineSpeed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    public LinearGradient gradient;
    public float[] gradientPositions = new float[]{0, 0.5f, 1};
    /**
     * ARGB colors matched to gradientPositions: fully transparent at both ends and opaque in the
     * middle, so the line fades out toward the frame's left and right sides.
     */
    public int[] gradientColors = new int[]{0x00ff193a, 0xffff193a, 0x00ff193a};

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        if (framingRect == null || previewSize == null) {
            return; // frame or preview size not known yet
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(cornerColor);
        // Top-left corner: one horizontal and one vertical bar, both starting at the frame's
        // top-left point; the other three corners mirror this.
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + framingRect.width() * CORNER_RATIO, framingRect.top + cornerThickness, paint);
        canvas.drawRect(framingRect.left, framingRect.top, framingRect.left + cornerThickness, framingRect.top + framingRect.height() * CORNER_RATIO, paint);

        canvas.drawRect(framingRect.right - framingRect.width() * CORNER_RATIO, framingRect.top, framingRect.right, framingRect.top + cornerThickness, paint);
        canvas.drawRect(framingRect.right - cornerThickness, framingRect.top, framingRect.right, framingRect.top + framingRect.height() * CORNER_RATIO, paint);

        canvas.drawRect(framingRect.left, framingRect.bottom - cornerThickness, framingRect.left + framingRect.width() * CORNER_RATIO, framingRect.bottom, paint);
        canvas.drawRect(framingRect.left, framingRect.bottom - framingRect.height() * CORNER_RATIO, framingRect.left + cornerThickness, framingRect.bottom, paint);

        canvas.drawRect(framingRect.right - framingRect.width() * CORNER_RATIO, framingRect.bottom - cornerThickness, framingRect.right, framingRect.bottom, paint);
        canvas.drawRect(framingRect.right - cornerThickness, framingRect.bottom - framingRect.height() * CORNER_RATIO, framingRect.right, framingRect.bottom, paint);

        // The mask is four rectangles (top band, left strip, right strip, bottom band) that
        // together leave only the frame uncovered.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, framingRect.top, paint);
        canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, paint);
        canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, paint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, framingRect, paint);
        } else {
            // The compound assignment truncates to int: at density 2.625 the speed is 7.875 px, so
            // the line moves 7 px per draw.
            scanLinePosition += scanLineSpeed;
            if (scanLinePosition > framingRect.height()) {
                scanLinePosition = 0;
            }
            // A new horizontal gradient is built at the line's current y on every draw. The shader
            // is cleared right after, so the points and corners are painted in flat color.
            gradient = new LinearGradient(framingRect.left, framingRect.top + scanLinePosition, framingRect.right, framingRect.top + scanLinePosition, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            canvas.drawRect(framingRect.left, framingRect.top + scanLinePosition, framingRect.right, framingRect.top + scanLinePosition + scanLineHeight, paint);
            paint.setShader(null);

            // Maps point coordinates onto the frame, e.g. a 600 px frame over a preview width of 1200 gives
            // 0.5.
            float scaleX = framingRect.width() / (float) previewSize.width;
            float scaleY = framingRect.height() / (float) previewSize.height;

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = framingRect.left;
            int frameTop = framingRect.top;
            // Points drawn now become lastPossibleResultPoints for the next frame, drawn fainter and smaller; an empty
            // possibleResultPoints clears lastPossibleResultPoints.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // A new empty list takes the place of possibleResultPoints, so the next draw
                // starts from points gathered after this one.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                float radius = 3.0f;
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX), frameTop + (int) (point.getY() * scaleY), radius, paint);
                }
            }

        }

        // Redraws only the frame area about every 16 ms; this repeated call is what keeps the scan
        // line moving.
        postInvalidateDelayed(16, framingRect.left, framingRect.top, framingRect.right, framingRect.bottom);
    }

}
