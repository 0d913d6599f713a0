/*
 * Stand-in for GPUImage's base filter: a plain object with the lifecycle the filter group calls; no shader
 * is compiled and nothing is drawn (OpenGL ES is not available here).
 */
package jp.co.cyberagent.android.gpuimage.filter;

import java.nio.FloatBuffer;

public class GPUImageFilter {
    private boolean isInitialized;

    public final void init() {
        onInit();
        isInitialized = true;
    }

    public void onInit() {
    }

    public final void destroy() {
        isInitialized = false;
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
    }

    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    }

    public void useProgram() {
    }

    public boolean isInitialized() {
        return isInitialized;
    }
}
