/* Stand-in for GPUImage's GPUImageGrayscaleFilter: holds its settings only (see GPUImageFilter). */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
