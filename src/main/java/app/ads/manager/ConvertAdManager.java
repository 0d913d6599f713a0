package app.ads.manager;

import android.app.Activity;
import app.ads.RewardedInterstitialSlot;
import app.ads.callback.AdCallback;
import app.ads2.IncentiveAd;
import app.billing.SubscriptionConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConvertAdManager {

    public static final ConvertAdManager INSTANCE = new ConvertAdManager();
    // 指定广告平台
    public static RewardedInterstitialSlot adType = RewardedInterstitialSlot.ADMOB_HIGH;

    // 计数器
    public static int count = 1;
    public static int maxCount = 6;

    // 广告回调
    public static final Lazy callback = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.ConvertAdCallback> implements Function0<CallbackFactory.ConvertAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public ConvertAdCallback invoke() {
            return new ConvertAdCallback();
        }

        private static final class ConvertAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                ConvertAdManager.setCount(1);
                ConvertAdManager.setAdType(RewardedInterstitialSlot.ADMOB_HIGH);
                ConvertAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                ConvertAdManager.setCount(ConvertAdManager.getCount() + 1);


                if (ConvertAdManager.getCount() > ConvertAdManager.getMaxCount()) {
                    return;
                }
                // 按失败次数逐级切换广告平台
                switch (ConvertAdManager.getCount()) {
                    case 1:
                    case 2: {
                        ConvertAdManager.setAdType(RewardedInterstitialSlot.ADMOB_HIGH);
                        break;
                    }
                    case 3:
                    case 4: {
                        ConvertAdManager.setAdType(RewardedInterstitialSlot.ADMOB_MID);
                        break;
                    }
                    case 5:
                    case 6: {
                        ConvertAdManager.setAdType(RewardedInterstitialSlot.ADMOB_DEF);
                        break;
                    }
                }
                ConvertAdManager.INSTANCE.loadAd();
            }
        }

    }

    public static int getCount() {
        return count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void setAdType(RewardedInterstitialSlot adType) {
        ConvertAdManager.adType = adType;
    }

    public static void setCount(int count) {
        ConvertAdManager.count = count;
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback.getValue();
    }

    /**
     * 加载广告
     */
    public final void loadAd() {
        IncentiveAd.Companion.getInstance().setLoadListener(getCallback());
        IncentiveAd.Companion.getInstance().setEnumData(adType);
    }

    /**
     * 检查广告是否已加载完成
     */
    public final boolean isAdReady() {
        return IncentiveAd.Companion.getInstance().isAdLoaded();
    }


    /**
     * 显示广告
     *
     * @param activity  当前 Activity
     */
    public final void showAd(Activity activity, String type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(type, "type");

        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            if (isAdReady()) {
                IncentiveAd.Companion.getInstance().showAd(activity, type);
            }
        }
    }

}
