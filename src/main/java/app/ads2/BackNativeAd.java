/*
 * Keeps one lazily created native ad for the scan success page. setEnumData points the controller
 * at a slot's unit id and label and starts a load, and showSuccessAd puts the loaded ad into a
 * container. refresh drops the held ad, so nothing shows until another load finishes. Every status
 * the controller reports goes, with a fixed prefix, to both the probe store and analytics.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads2.NativeAdController;
import app.ads.ScanSuccessNativeSlot;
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
 * 扫描成功页原生广告
 */
public final class BackNativeAd extends NativeAdController {

    public static final Companion Companion = new Companion(null);

    /**
     * Built once on the first getInstance call, under a lock, so concurrent callers share one
     * instance.
     */
    public static final Lazy<BackNativeAd> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            BackNativeAd.InstanceFactory.INSTANCE);

    @Override
    public String getLogTag() {
        return "AdmobBackNativeAd";
    }

    public BackNativeAd() {
    }

    /**
     * 设置广告槽位（广告单元ID和标签）
     */
    public final void setEnumData(ScanSuccessNativeSlot enumData) {
        Intrinsics.checkNotNullParameter(enumData, "enumData");
        this.setAdUnitId(enumData.getAdUnitId());
        this.setTag(enumData.getLabel());
        // Loading starts right away, so the unit id and tag must be set before it.
        this.load();
    }

    /**
     * 刷新广告
     */
    public final void refresh() {
        // Destroy releases the current ad before the reference is cleared; after this,
        // showSuccessAd adds nothing.
        this.destroy();
        this.setNativeAd(null);
    }

    /**
     * 显示成功页广告
     */
    public final void showSuccessAd(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // With no ad loaded, the container keeps whatever it already shows.
        if (this.getNativeAd() != null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.ad_export_success_layout, null);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            this.bindView(view);
            // Clearing first keeps repeated calls from stacking ad views.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        }
    }

    @Override
    public void updateStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "event");
        StatsBootstrap.addProbe(Intrinsics.stringPlus("扫描成功页原生广告_", status));
        // Mask 2 marks the second argument as defaulted, so the null passed for it is ignored.
        Analytics.logEvent$default(Analytics.instance, Intrinsics.stringPlus("扫描成功页原生广告_", status), null, 2, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final BackNativeAd getInstance() {
            return (BackNativeAd) BackNativeAd.getInstance$delegate().getValue();
        }
    }

    private static final class InstanceFactory extends Lambda<BackNativeAd> implements Function0<BackNativeAd> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final BackNativeAd invoke() {
            return new BackNativeAd();
        }
    }

    public static final Lazy getInstance$delegate() {
        return lazyInstance;
    }
}
