package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.HomeNativeSlot;
import app.ads.callback.AdCallback;
import app.ads2.HomeNativeAd;
import app.billing.SubscriptionConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 预览页原生广告管理器
 */
public final class PreviewAdManager {

    public static final PreviewAdManager INSTANCE = new PreviewAdManager();
    // 指定广告平台
    public static HomeNativeSlot adType = HomeNativeSlot.ADMOB_HIGH;

    // 计数器，用于失败重试
    public static int count = 1;
    public static int maxCount = 2;

    public static final Lazy callback$delegate = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.PreviewAdCallback> implements Function0<CallbackFactory.PreviewAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public PreviewAdCallback invoke() {
            return new PreviewAdCallback();
        }

        private static final class PreviewAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                PreviewAdManager.setCount(1);
                PreviewAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                PreviewAdManager.setCount(PreviewAdManager.getCount() + 1);

                if (PreviewAdManager.getCount() > PreviewAdManager.getMaxCount()) {
                    // 已达到最大重试次数，不再尝试加载
                    return;
                }
                PreviewAdManager.INSTANCE.loadAd();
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
        PreviewAdManager.count = count;
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback$delegate.getValue();
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        HomeNativeAd.Companion.getInstance().setLoadListener(getCallback());
        HomeNativeAd.Companion.getInstance().setEnumData(adType);
    }

    /**
     * 检查广告是否已加载完成
     */
    public final boolean isAdReady() {
        return HomeNativeAd.Companion.getInstance().isLoaded();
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

        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            if (isAdReady()) {
                HomeNativeAd.Companion.getInstance().showListTopAd(activity, viewGroup);
            }
        }
    }

}
