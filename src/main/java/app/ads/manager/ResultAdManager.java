package app.ads.manager;

import android.app.Activity;
import app.ads.FunctionSuccessInterstitialSlot;
import app.ads.callback.AdCallback;
import app.ads2.FunctionSuccessInterstitialAd;
import app.billing.SubscriptionConfig;
import app.dialog.AdCounter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 结果页插页广告管理器
 */
public final class ResultAdManager {

    public static final ResultAdManager INSTANCE = new ResultAdManager();
    public static FunctionSuccessInterstitialSlot adType = FunctionSuccessInterstitialSlot.ADMOB_HIGH;
    public static int count = 1;
    public static int maxCount = 2;

    public static final Lazy callback$delegate = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.ResultAdCallback> implements Function0<CallbackFactory.ResultAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public ResultAdCallback invoke() {
            return new ResultAdCallback();
        }

        private static final class ResultAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                ResultAdManager.setCount(1);
                ResultAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                ResultAdManager.setCount(ResultAdManager.getCount() + 1);

                if (ResultAdManager.getCount() > ResultAdManager.getMaxCount()) {
                    return;
                }
                ResultAdManager.INSTANCE.loadAd();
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
        if (AdCounter.INSTANCE.isPdfExportEnabled()) {
            FunctionSuccessInterstitialAd.Companion.getInstance().setLoadListener(getCallback());
            FunctionSuccessInterstitialAd.Companion.getInstance().setEnumData(adType);
        }
    }

    public final boolean isAdReady() {
        return FunctionSuccessInterstitialAd.Companion.getInstance().isLoaded();
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            if (isAdReady()) {
                FunctionSuccessInterstitialAd.Companion.getInstance().showAd(activity);
            }
        }
    }
}
