/*
 * Maps a FilterType to a newly built GPUImage filter and records an edit analytics event for the
 * choice. Each call builds a fresh filter object, so callers never share one.
 */
package app.image;

import com.sysalor.pdf.enumData.FilterType;

import gpu.filter.FilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import kotlin.collections.CollectionsKt;

public final class FilterFactory {

    public static final FilterFactory instance = new FilterFactory();

    public final GPUImageFilter createFilter(FilterType type) {
        switch (type) {
            // Although default is written first, the named cases still match their values, and
            // default handles any other type. Brightness 0.0 and contrast 1.0 leave pixels
            // unchanged, so this group is a neutral starting filter.
            default:
                EventTracker.INSTANCE.trackEdit("点击滤镜_默认");
                return new FilterGroup(CollectionsKt.arrayListOf(new GPUImageFilter[]{new GPUImageBrightnessFilter(0.0f), new GPUImageContrastFilter(1.0f)}));
            case INVERT:
                EventTracker.INSTANCE.trackEdit("点击滤镜_对比");
                return new GPUImageColorInvertFilter();
            case GRAYSCALE:
                EventTracker.INSTANCE.trackEdit("点击滤镜_黑白");
                return new GPUImageGrayscaleFilter();
            case HIGHLIGHT_SHADOW:
                EventTracker.INSTANCE.trackEdit("点击滤镜_暗部增亮");
                // A shadows value of 1.0 lightens dark areas fully, and a highlights value of 1.0
                // leaves bright areas as they are.
                return new GPUImageHighlightShadowFilter(1.0f, 1.0f);
            case WHITE_BALANCE:
                EventTracker.INSTANCE.trackEdit("点击滤镜_怀旧");
                return new GPUImageWhiteBalanceFilter(8000f, 0.0f);
            case SHARPEN:
                EventTracker.INSTANCE.trackEdit("点击滤镜_清晰");
                return new GPUImageSharpenFilter(2f);
        }
    }
}
