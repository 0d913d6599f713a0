/* Stand-in for GPUImage's Rotation (texture rotation in steps of 90 degrees). */
package jp.co.cyberagent.android.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
