/*
 * Keeps a single native ad for the exit screen and shows it in a container that the caller
 * supplies. setEnumData takes an ExitNativeSlot, copies its unit ID and label into the inherited
 * fields and calls load. showExitAd then inflates the exit layout, binds the held ad into it and
 * replaces the container's children; it does nothing while no ad is held. refresh destroys and
 * clears the ad, and updateStatus sends each status, with a prefix, to both stats and analytics.
 * The instance is created lazily and shared through Companion.getInstance.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads2.NativeAdController;
import app.ads.ExitNativeSlot;
import app.util.Analytics;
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
 * 退出页原生广告
 */
public final class ExitNativeAd extends NativeAdController {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built by InstanceFactory on first access. The synchronized lazy keeps it to one instance
     * even when threads race on that access.
     */
    public static final Lazy<ExitNativeAd> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ExitNativeAd.InstanceFactory.INSTANCE);

    /**
     * 获取日志标签
     * @return 返回日志标签字符串
     */
    @Override
    public String getLogTag() {
        return "AdmobExitNativeAd";
    }

    public ExitNativeAd() {
    }

    /**
     * 设置广告槽位（广告单元ID和标签）
     * @param enumData
     */
    public final void setEnumData(ExitNativeSlot enumData) {
        Intrinsics.checkNotNullParameter(enumData, "enumData");
        // Each call points the shared instance at the given slot and starts another load.
        this.setAdUnitId(enumData.getAdUnitId());
        this.setTag(enumData.getLabel());
        this.load();
    }

    /**
     * 刷新广告
     */
    public final void refresh() {
        // After destroy the reference is set to null, which turns showExitAd into a no-op until a
        // new ad is held.
        this.destroy();
        this.setNativeAd(null);
    }

    /**
     * 显示退出广告
     * @param activity 活动上下文
     * @param viewGroup 容器视图
     */
    public final void showExitAd(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // With no ad held, the container keeps whatever children it already had.
        if (this.getNativeAd() != null) {
            //加载广告布局
            View view =  LayoutInflater.from(activity).inflate(R.layout.ad_exit_app_layout, null);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            this.bindView(view);
            // Existing children are removed so that only the freshly bound ad view remains.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    }

    /**
     * 更新广告状态
     * @param status
     */
    @Override
    public void updateStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "event");
        // Each status is reported twice with this prefix: as a stats probe and as an analytics
        // event.
        StatsBootstrap.addProbe(Intrinsics.stringPlus("退出原生广告_", status));
        // Mask 2 makes logEvent use the default for its second parameter, so the null passed in
        // that position is ignored.
        Analytics.logEvent$default(Analytics.instance, Intrinsics.stringPlus("退出原生广告_", status), null, 2, null);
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

        public final ExitNativeAd getInstance() {
            // The cast is needed because the delegate getter returns a raw Lazy.
            return (ExitNativeAd) ExitNativeAd.getInstance$delegate().getValue();
        }
    }

    /**
     * 懒加载的单例工厂
     */
    private static final  class InstanceFactory extends Lambda<ExitNativeAd> implements Function0<ExitNativeAd> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final ExitNativeAd invoke() {
            return new ExitNativeAd();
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
