package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.ScanSuccessNativeSlot;
import app.ads.callback.AdCallback;
import app.ads2.BackNativeAd;
import app.billing.SubscriptionConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 返回页自定义广告管理器
 * 广告加载失败时自动重试，当连续失败次数超过最大值时停止加载
 */
public final class BackAdManager {

    public static final BackAdManager INSTANCE = new BackAdManager();

    // 指定广告平台
    public static ScanSuccessNativeSlot adType = ScanSuccessNativeSlot.ADMOB_HIGH;

    // 计数器，用于失败重试
    public static int count = 1;
    public static int maxCount = 2;

    // 广告回调
    public static final Lazy callback = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.BackAdCallback> implements Function0<CallbackFactory.BackAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public BackAdCallback invoke() {
            return new BackAdCallback();
        }

        private static final class BackAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                BackAdManager.setCount(1);
                BackAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                BackAdManager.setCount(BackAdManager.getCount() + 1);

                if (BackAdManager.getCount() > BackAdManager.getMaxCount()) {
                    // 已达到最大重试次数，不再尝试加载
                    return;
                }
                BackAdManager.INSTANCE.loadAd();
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
        BackAdManager.count = count;
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback.getValue();
    }

    /**
     * 加载返回页广告
     */
    public final void loadAd() {
        BackNativeAd.Companion.getInstance().setLoadListener(getCallback());
        BackNativeAd.Companion.getInstance().setEnumData(adType);
    }

    /**
     * 检查广告是否已加载完成
     */
    public final boolean isAdReady() {
        return BackNativeAd.Companion.getInstance().isLoaded();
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
            BackNativeAd.Companion.getInstance().showSuccessAd(activity, viewGroup);
        }
    }

    /**
     * 重置计数器并重新加载
     */
    public final void resetAndLoad() {
        count = 1;
        BackNativeAd.Companion.getInstance().refresh();
        loadAd();
    }
}
