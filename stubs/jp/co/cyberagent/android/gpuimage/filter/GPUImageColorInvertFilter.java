/* Stand-in for GPUImage's GPUImageColorInvertFilter: holds its settings only (see GPUImageFilter). */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
