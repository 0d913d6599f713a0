/*
 * Holds one shared native ad for the tool-page dialog and places it into a container that the
 * caller supplies. The caller first passes a ToolDialogNativeSlot to setEnumData, which copies the
 * slot's unit ID and label into the inherited fields and then calls load. Later, showSuccessAd
 * inflates the dialog layout, binds the held ad into it and swaps it into the container, but only
 * while getNativeAd is non-null. Alongside that, a one-shot layout listener sets the container's
 * height from the window's root height. refresh destroys and drops the held ad, and every status
 * is reported under one prefix.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ads2.NativeAdController;
import app.ads.ToolDialogNativeSlot;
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
 * 工具页弹窗原生广告
 */
public final class DialogSuccessNativeAd extends NativeAdController {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Filled on the first Companion.getInstance call. SYNCHRONIZED mode makes threads that race on
     * that first call share the one instance built by InstanceFactory.
     */
    public static final Lazy<DialogSuccessNativeAd> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            DialogSuccessNativeAd.InstanceFactory.INSTANCE);

    /**
     * 获取日志标签
     * @return 返回日志标签字符串
     */
    @Override
    public String getLogTag() {
        return "AdmobExportSuccessNativeAd";
    }

    public DialogSuccessNativeAd() {
    }

    /**
     * 设置广告槽位（广告单元ID和标签）
     * @param enumData
     */
    public final void setEnumData(ToolDialogNativeSlot enumData) {
        Intrinsics.checkNotNullParameter(enumData, "enumData");
        // Unit ID and tag are assigned before load runs. Calling setEnumData again points the same
        // shared instance at another slot and loads again.
        this.setAdUnitId(enumData.getAdUnitId());
        this.setTag(enumData.getLabel());
        this.load();
    }

    /**
     * 添加布局变化监听器
     * @param activity
     * @param viewGroup
     */
    public final void addLayoutListener(Activity activity, ViewGroup viewGroup) {
        // Each call adds a new listener. Each listener removes itself after its first layout pass,
        // so every show resizes the container once.
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ExportSuccessLayoutListener(viewGroup, activity));
    }

    /**
     * 刷新广告
     */
    public final void refresh() {
        // The ad is destroyed first and then the reference is nulled, so the getNativeAd check in
        // showSuccessAd fails until another ad is held.
        this.destroy();
        this.setNativeAd(null);
    }

    /**
     * 显示广告
     * @param activity
     * @param viewGroup
     */
    public final void showSuccessAd(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // With no ad held, the container is left as it was, including any earlier content.
        if (this.getNativeAd() != null) {
            //加载广告布局
            View view =  LayoutInflater.from(activity).inflate(R.layout.ad_dialog_success_layout, null);
            ViewGroup adContainer = view.findViewById(R.id.bigAdContainer);
            // The listener goes on the outer viewGroup passed in, not on the inflated layout, so
            // the outer container's height is the one that gets set.
            addLayoutListener(activity, viewGroup);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            this.bindView(view);
            // Old children are cleared first so the container ends up holding only this ad view.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    }

    @Override
    public void updateStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "event");
        // Each status is reported twice with this prefix: as a stats probe and as an analytics
        // event.
        StatsBootstrap.addProbe(Intrinsics.stringPlus("工具页弹窗原生广告_", status));
        Analytics.logEvent$default(Analytics.instance, Intrinsics.stringPlus("工具页弹窗原生广告_", status), null, 2, null);
    }

    /**
     * 弹窗广告容器高度监听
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
            // Example: if the root height is 2000 px and dpToPxInt turns 150 into 300 px, the
            // height becomes 2000 / 2 - 300 = 700 px. Integer division drops an odd pixel.
            ViewGroup adContainer = group;
            int maxHeight = adContainer.getRootView().getHeight() / 2 - DensityKt.dpToPxInt(activity, 150);
            // The listener is unregistered before setLayoutParams, because that call triggers
            // another layout pass that would otherwise call this method again.
            adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
            lp.height = maxHeight;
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

        public final DialogSuccessNativeAd getInstance() {
            // The cast is needed because getInstance$delegate returns a raw Lazy.
            return (DialogSuccessNativeAd) DialogSuccessNativeAd.getInstance$delegate().getValue();
        }
    }

    /**
     * 懒加载的单例工厂
     */
    private static final  class InstanceFactory extends Lambda<DialogSuccessNativeAd> implements Function0<DialogSuccessNativeAd> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final DialogSuccessNativeAd invoke() {
            return new DialogSuccessNativeAd();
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
