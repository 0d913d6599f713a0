package app.ads.manager;

import android.app.Activity;
import app.ads.AppEntryInterstitialSlot;
import app.ads.callback.AdCallback;
import app.ads2.HomeInterstitialAd;
import app.billing.SubscriptionConfig;
import app.dialog.AdCounter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 插页广告管理器
 */
public final class ToolAdManager {

    public static final ToolAdManager INSTANCE = new ToolAdManager();
    public static AppEntryInterstitialSlot adType = AppEntryInterstitialSlot.ADMOB_HIGH;
    public static int count = 1;
    public static int maxCount = 2;

    public static final Lazy callback$delegate = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.ToolAdCallback> implements Function0<CallbackFactory.ToolAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public ToolAdCallback invoke() {
            return new ToolAdCallback();
        }

        private static final class ToolAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                ToolAdManager.setCount(1);
                ToolAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                ToolAdManager.setCount(ToolAdManager.getCount() + 1);

                if (ToolAdManager.getCount() > ToolAdManager.getMaxCount()) {
                    return;
                }
                ToolAdManager.INSTANCE.loadAd();
            }
        }

    }

    public static int getCount() {
        return count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void setCount(int value) {
        count = value;
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback$delegate.getValue();
    }

    public final void loadAd() {
        if (AdCounter.INSTANCE.isPdfHomeInterEnabled()) {
            HomeInterstitialAd.Companion.getInstance().setLoadListener(getCallback());
            HomeInterstitialAd.Companion.getInstance().setEnumData(adType);
        }
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            // 仅在插页广告已加载时展示
            if (!HomeInterstitialAd.Companion.getInstance().isLoaded()) {
                return;
            }
            if (AdCounter.INSTANCE.shouldShowAd())
                HomeInterstitialAd.Companion.getInstance().showAd(activity);

        }
    }
}
