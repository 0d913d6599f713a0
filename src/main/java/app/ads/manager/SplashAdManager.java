package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.ToolDialogNativeSlot;
import app.ads.callback.AdCallback;
import app.ads2.DialogSuccessNativeAd;
import app.billing.SubscriptionConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 启动页自定义广告管理器
 */
public final class SplashAdManager {

    public static final SplashAdManager INSTANCE = new SplashAdManager();

    // 指定广告平台
    public static ToolDialogNativeSlot adType = ToolDialogNativeSlot.ADMOB_HIGH;

    // 计数器，用于失败重试
    public static int count = 1;
    public static int maxCount = 2;

    // 广告回调
    public static final Lazy callback = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.SplashAdCallback> implements Function0<CallbackFactory.SplashAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public SplashAdCallback invoke() {
            return new SplashAdCallback();
        }

        private static final class SplashAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                SplashAdManager.setCount(1);
                SplashAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                SplashAdManager.setCount(SplashAdManager.getCount() + 1);

                if (SplashAdManager.getCount() > SplashAdManager.getMaxCount()) {
                    // 已达到最大重试次数，不再尝试加载
                    return;
                }
                SplashAdManager.INSTANCE.loadAd();
            }
        }

    }

    public static int getCount() {
        return count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void setCount(int count) {
        SplashAdManager.count = count;
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback.getValue();
    }

    /**
     * 加载启动页广告
     */
    public final void loadAd() {
        DialogSuccessNativeAd.Companion.getInstance().setLoadListener(getCallback());
        DialogSuccessNativeAd.Companion.getInstance().setEnumData(adType);
    }

    /**
     * 检查广告是否已加载完成
     */
    public final boolean isAdReady() {
        return DialogSuccessNativeAd.Companion.getInstance().isLoaded();
    }

    /**
     * 显示广告
     *
     * @param activity  当前 Activity
     * @param viewGroup 广告容器
     */
    public final void showAd(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");

        if (isAdReady() && !SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            DialogSuccessNativeAd.Companion.getInstance().showSuccessAd(activity, viewGroup);
        }
    }

    /**
     * 重置计数器并重新加载
     */
    public final void resetAndLoad() {
        count = 1;
        DialogSuccessNativeAd.Companion.getInstance().refresh();
        loadAd();
    }
}
