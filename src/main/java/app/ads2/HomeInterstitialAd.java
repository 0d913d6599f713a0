/*
 * Shares a single interstitial loader for the app-entry interstitial on the home screen.
 * setEnumData takes an AppEntryInterstitialSlot, copies its unit ID and label into the inherited
 * fields and calls load. showAd shows the InterstitialAd from getInterstitialAd when there is one
 * and otherwise does nothing. Statuses are prefixed and sent to both the stats probe and
 * analytics.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AppEntryInterstitialSlot;
import app.ads.loader.InterstitialAdLoader;
import app.util.Analytics;
import app.util.StatsBootstrap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 首页插屏广告
 */
public final class HomeInterstitialAd extends InterstitialAdLoader {

    /**
     * 伴生对象，提供单例
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created lazily by InstanceFactory. The synchronized lock keeps racing first callers on one
     * instance.
     */
    public static final Lazy<HomeInterstitialAd> lazyInstance = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            HomeInterstitialAd.InstanceFactory.INSTANCE);

    /**
     * 设置广告槽位（广告单元ID和标签）
     * @param enumData 广告槽位数据
     */
    public final void setEnumData(AppEntryInterstitialSlot enumData) {
        Intrinsics.checkNotNullParameter(enumData, "enumData");
        this.setAdUnitId(enumData.getAdUnitId());
        this.setTag(enumData.getLabel());
        // load starts immediately, after both fields are set. A second call re-targets the same
        // shared object and loads again.
        this.load();
    }

    /**
     * 显示广告
     * @param activity 活动上下文
     */
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Held in a local so the null test and show use one reference.
        InterstitialAd interstitialAd = getInterstitialAd();
        if (interstitialAd != null) {
            // Showing requires an Activity as the host for the full-screen ad. Nothing happens
            // when no ad has been obtained.
            interstitialAd.show(activity);
        }

    }

    @Override
    public void updateStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "event");
        // Each status is reported twice with this prefix: as a stats probe and as an analytics
        // event.
        StatsBootstrap.addProbe(Intrinsics.stringPlus("首页插屏广告_", status));
        // Mask 2 means logEvent's second parameter takes its default value, so the null there is
        // ignored.
        Analytics.logEvent$default(Analytics.instance, Intrinsics.stringPlus("首页插屏广告_", status), null, 2, null);
    }

    /**
     * 获取日志标签
     * @return 日志标签
     */
    @Override
    public String getLogTag() {
        return "AdmobHomeInterAd";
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

        /**
         * 获取单例
         * @return 单例
         */
        public final HomeInterstitialAd getInstance() {
            // The cast is needed because the raw Lazy from getInstance$delegate carries no type
            // argument.
            return (HomeInterstitialAd) HomeInterstitialAd.getInstance$delegate().getValue();
        }
    }

    /**
     * 懒加载的单例工厂
     */
    private static final  class InstanceFactory extends Lambda<HomeInterstitialAd> implements Function0<HomeInterstitialAd> {
        public static final HomeInterstitialAd.InstanceFactory INSTANCE = new HomeInterstitialAd.InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final HomeInterstitialAd invoke() {
            return new HomeInterstitialAd();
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
