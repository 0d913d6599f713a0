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

import u9.p_2;

/**
 * Viewfinder drawing corner marks, a mask outside the frame, a moving scan line and point markers,
 * redrawn every 16 ms.
 */
public class QrView extends ViewfinderView {

    /**
     * Fraction of the frame's width or height each corner arm covers, e.g. 600 px wide gives 60 px
     * arms.
     */
    public float CORNER_RATIO = 0.1f;

    /**
     * Sizes are given in dp and converted to pixels once, when the view is constructed.
     */
    public float cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    public int cornerColor = Color.WHITE;

    public int scanLinePosition = 0;

    public float scanLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

    public float scanLineSpeed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

    public LinearGradient gradient;
    public float[] gradientPositions = new float[]{0, 0.5f, 1};
    /**
     * Transparent ends and an opaque middle make the scan line fade toward both sides.
     */
    public int[] gradientColors = new int[]{0x00ff193a, 0xffff193a, 0x00ff193a};

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        b();
        if (h0 == null || i0 == null) {
            return; // frame or preview size not known yet
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        T.setColor(cornerColor);
        canvas.drawRect(h0.left, h0.top, h0.left + h0.width() * CORNER_RATIO, h0.top + cornerThickness, T);
        canvas.drawRect(h0.left, h0.top, h0.left + cornerThickness, h0.top + h0.height() * CORNER_RATIO, T);

        canvas.drawRect(h0.right - h0.width() * CORNER_RATIO, h0.top, h0.right, h0.top + cornerThickness, T);
        canvas.drawRect(h0.right - cornerThickness, h0.top, h0.right, h0.top + h0.height() * CORNER_RATIO, T);

        canvas.drawRect(h0.left, h0.bottom - cornerThickness, h0.left + h0.width() * CORNER_RATIO, h0.bottom, T);
        canvas.drawRect(h0.left, h0.bottom - h0.height() * CORNER_RATIO, h0.left + cornerThickness, h0.bottom, T);

        canvas.drawRect(h0.right - h0.width() * CORNER_RATIO, h0.bottom - cornerThickness, h0.right, h0.bottom, T);
        canvas.drawRect(h0.right - cornerThickness, h0.bottom - h0.height() * CORNER_RATIO, h0.right, h0.bottom, T);

        T.setColor(U != null ? W : V);
        canvas.drawRect(0, 0, width, h0.top, T);
        canvas.drawRect(0, h0.top, h0.left, h0.bottom + 1, T);
        canvas.drawRect(h0.right + 1, h0.top, width, h0.bottom + 1, T);
        canvas.drawRect(0, h0.bottom + 1, width, height, T);

        if (U != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            T.setAlpha(160);
            canvas.drawBitmap(U, null, h0, T);
        } else {
            // Compound assignment casts back to int, so a 7.875 px step adds only 7 px per frame.
            scanLinePosition += scanLineSpeed;
            // Wraps to the top once the line passes the frame height.
            if (scanLinePosition > h0.height()) {
                scanLinePosition = 0;
            }
            // Rebuilt each frame because the line's y changes; both endpoints share that y, so the
            // gradient runs horizontally.
            gradient = new LinearGradient(h0.left, h0.top + scanLinePosition, h0.right, h0.top + scanLinePosition, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            T.setShader(gradient);
            canvas.drawRect(h0.left, h0.top + scanLinePosition, h0.right, h0.top + scanLinePosition + scanLineHeight, T);
            T.setShader(null);

            // Maps point coordinates onto the frame, e.g. a 600 px frame over a T of 1200 gives
            // 0.5.
            float scaleX = h0.width() / (float) i0.T;
            float scaleY = h0.height() / (float) i0.U;

            List<p_2> currentPossible = e0;
            List<p_2> currentLast = f0;
            int frameLeft = h0.left;
            int frameTop = h0.top;
            // Points drawn now become f0 for the next frame, drawn fainter and smaller; an empty
            // e0 clears f0.
            if (currentPossible.isEmpty()) {
                f0 = null;
            } else {
                e0 = new ArrayList<>(5);
                f0 = currentPossible;
                T.setAlpha(160);
                T.setColor(b0);
                for (p_2 point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.c() * scaleX), frameTop + (int) (point.d() * scaleY), 6.0f, T);
                }
            }
            if (currentLast != null) {
                T.setAlpha(80);
                T.setColor(b0);
                float radius = 3.0f;
                for (p_2 point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.c() * scaleX), frameTop + (int) (point.d() * scaleY), radius, T);
                }
            }

        }

        // Invalidates only the frame rectangle, so the scan line keeps moving without a full
        // redraw.
        postInvalidateDelayed(16, h0.left, h0.top, h0.right, h0.bottom);
    }

}
