/* Stand-in for GPUImage's GPUImageHighlightShadowFilter: holds its settings only (see GPUImageFilter). */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows;
    private float highlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }
}
