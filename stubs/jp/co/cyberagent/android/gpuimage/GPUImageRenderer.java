/* Stand-in for GPUImage's renderer: only the full-screen quad the filter group draws with (no OpenGL here). */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRenderer {
    public static final float[] CUBE = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
}
