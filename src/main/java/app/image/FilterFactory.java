package app.image;

import com.sysalor.pdf.enumData.FilterType;

import gpu.filter.a_2;
import gpu.filter.b_2;
import gpu.filter.c_2;
import gpu.filter.d_2;
import gpu.filter.e_2;
import gpu.filter.f_2;
import gpu.filter.g_2;
import gpu.filter.h_2;
import gpu.filter.i_2;

public final class FilterFactory {

    public static final FilterFactory instance = new FilterFactory();

    /**
     * Each call records an edit event before building the filter, so every request is counted.
     * Types without their own case get the default combined filter, and a null type throws
     * NullPointerException from the switch.
     */
    public final d_2 createFilter(FilterType type) {
        switch (type) {
            default:
                EventTracker.INSTANCE.trackEdit("点击滤镜_默认");
                return new e_2(me.i_2.c(new d_2[]{new a_2(0.0f), new c_2(1.0f)}));
            case INVERT:
                EventTracker.INSTANCE.trackEdit("点击滤镜_对比");
                return new b_2();
            case GRAYSCALE:
                EventTracker.INSTANCE.trackEdit("点击滤镜_黑白");
                return new f_2();
            case HIGHLIGHT_SHADOW:
                EventTracker.INSTANCE.trackEdit("点击滤镜_暗部增亮");
                return new g_2(1.0f, 1.0f);
            case WHITE_BALANCE:
                EventTracker.INSTANCE.trackEdit("点击滤镜_怀旧");
                return new i_2(8000f, 0.0f);
            case SHARPEN:
                EventTracker.INSTANCE.trackEdit("点击滤镜_清晰");
                return new h_2(2f);
        }
    }
}
