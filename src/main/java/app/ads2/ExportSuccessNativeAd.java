/*
 * Keeps a single native ad for the conversion-success page and shows it with a capped ad area.
 * setEnumData applies an ExportSuccessNativeSlot's unit ID and label and calls load.
 * showSuccessAd, only while an ad is held, inflates the success layout and hooks a one-shot layout
 * listener onto its bigAdContainer. It then binds the ad and swaps the layout into the caller's
 * container. When that layout pass runs, the listener shrinks the ad area to at most 186 dp and
 * otherwise leaves its height alone. refresh destroys and clears the ad, and statuses go to both
 * stats and analytics.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ads2.NativeAdController;
import app.ads.ExportSuccessNativeSlot;
import app.util.Analytics;
import app.util.DensityKt;
import app.util.StatsBootstrap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/**
 * 转化成功页原生广告
 */
public final class ExportSuccessNativeAd extends NativeAdController {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created once, on first access, by InstanceFactory. The synchronized mode makes concurrent
     * first callers share it.
     */
    public static final Lazy<ExportSuccessNativeAd> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ExportSuccessNativeAd.InstanceFactory.INSTANCE);

    /**
     * 获取日志标签
     * @return 返回日志标签字符串
     */
    @Override
    public String getLogTag() {
        return "AdmobExportSuccessNativeAd";
    }

    public ExportSuccessNativeAd() {
    }

    /**
     * 设置广告槽位（广告单元ID和标签）
     * @param enumData
     */
    public final void setEnumData(ExportSuccessNativeSlot enumData) {
        Intrinsics.checkNotNullParameter(enumData, "enumData");
        this.setAdUnitId(enumData.getAdUnitId());
        // load runs right after both fields are set. Repeating the call retargets the shared
        // instance and loads again.
        this.setTag(enumData.getLabel());
        this.load();
    }

    /**
     * 添加布局变化监听器
     * @param activity
     * @param viewGroup
     */
    public final void addLayoutListener(Activity activity, ViewGroup viewGroup) {
        // A fresh listener is added per call. Each one removes itself after its first layout, so
        // it acts only once.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ExportSuccessLayoutListener(viewGroup, activity));
    }

    /**
     * 刷新广告
     */
    public final void refresh() {
        // Destroying and then nulling the ad makes the getNativeAd check in showSuccessAd fail
        // until another ad arrives.
        this.destroy();
        this.setNativeAd(null);
    }

    /**
     * 显示成功广告
     * @param activity
     * @param viewGroup
     */
    public final void showSuccessAd(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // No held ad means nothing is inflated and the container is not touched.
        if (this.getNativeAd() != null) {
            //加载广告布局
            View view =  LayoutInflater.from(activity).inflate(R.layout.ad_export_success_layout, null);
            // bigAdContainer inside the inflated layout is the view that gets the height cap. The
            // null check just below throws if the layout lacks that ID.
            ViewGroup adContainer = view.findViewById(R.id.bigAdContainer);
            Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
            // The listener is registered before the view is attached. Android merges a detached
            // view's tree observer into the window's observer on attach, so the listener still
            // fires on the first layout after insertion.
            addLayoutListener(activity, adContainer);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            this.bindView(view);
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    }

    @Override
    public void updateStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "event");
        // Each status is reported twice with this prefix: as a stats probe and as an analytics
        // event.
        StatsBootstrap.addProbe(Intrinsics.stringPlus("转化成功页原生广告_", status));
        Analytics.logEvent$default(Analytics.instance, Intrinsics.stringPlus("转化成功页原生广告_", status), null, 2, null);
    }

    /**
     * 导出成功广告容器高度监听
     */
    private static final class ExportSuccessLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final ViewGroup group;
        private final Activity activity;

        public ExportSuccessLayoutListener(ViewGroup group, Activity activity) {
            this.group = group;
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            ViewGroup adContainer = group;
            //原生广告区域最大高度(dp), 实际高度超过时限制为该高度
            int adContainerHeightLimit = 186;
            // The listener is removed before the resize, because setLayoutParams triggers another
            // layout pass that would otherwise re-enter this method.
            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
            // Example: if dpToPxInt turns 186 into 372 px, a measured 500 px container is set to
            // 372 px, while a 300 px container keeps its existing layout height.
            if (adContainer.getHeight() > DensityKt.dpToPxInt(activity, adContainerHeightLimit)) {
                lp.height = DensityKt.dpToPxInt(activity, adContainerHeightLimit);
            }
            // This runs even when lp was left unchanged, so it still requests another layout.
            adContainer.setLayoutParams(lp);
        }
    }

    /**
     * 伴生对象，用于单例实例化
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final ExportSuccessNativeAd getInstance() {
            // The cast is needed because getInstance$delegate returns a raw Lazy.
            return (ExportSuccessNativeAd) ExportSuccessNativeAd.getInstance$delegate().getValue();
        }
    }

    /**
     * 懒加载的单例工厂
     */
    private static final  class InstanceFactory extends Lambda<ExportSuccessNativeAd> implements Function0<ExportSuccessNativeAd> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final ExportSuccessNativeAd invoke() {
            return new ExportSuccessNativeAd();
        }
    }

    /**
     * 获取单例
     * @return 返回单例
     */
    public static final Lazy getInstance$delegate() {
        return lazyInstance;
    }
}
