package app.ads.ids;

public final class ResourceIds {
    // 布局资源 ID
    public static final int layoutId;

    static {
        layoutId = 2131492931;
    }
}
