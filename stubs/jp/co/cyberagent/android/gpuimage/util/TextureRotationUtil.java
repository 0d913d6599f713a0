/* Stand-in for GPUImage's TextureRotationUtil: texture coordinates of the quad, rotated and flipped. */
package jp.co.cyberagent.android.gpuimage.util;

public class TextureRotationUtil {
    // corners in the order of GPUImageRenderer.CUBE: bottom-left, bottom-right, top-left, top-right
    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = new float[8];
        // each step of 90 degrees hands every corner the coordinates of the next corner round the quad
        int[] ring = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            int from = ring[(i + rotation.ordinal()) % 4];
            coords[ring[i] * 2] = TEXTURE_NO_ROTATION[from * 2];
            coords[ring[i] * 2 + 1] = TEXTURE_NO_ROTATION[from * 2 + 1];
        }
        for (int i = 0; i < 8; i += 2) {
            if (flipHorizontal) coords[i] = 1.0f - coords[i];
            if (flipVertical) coords[i + 1] = 1.0f - coords[i + 1];
        }
        return coords;
    }
}
