package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.AdSlotJ;
import app.ads.callback.AdCallback;
import app.ads2.ScanNativeAd;
import app.billing.SubscriptionConfig;
import le.g_2;
import le.i_2;
import we.a_2;
import xe.j_2;
import xe.k_2;

/**
 * 扫描页原生广告管理器
 */
public final class ScanAdManager {

    public static final ScanAdManager INSTANCE = new ScanAdManager();
    public static AdSlotJ adType = AdSlotJ.ADMOB_HIGH;
    public static int count = 1;
    public static int maxCount = 2;

    public static final g_2 callback$delegate = i_2.b(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends k_2<CallbackFactory.ScanAdCallback> implements a_2<CallbackFactory.ScanAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public ScanAdCallback invoke() {
            return new ScanAdCallback();
        }

        private static final class ScanAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                ScanAdManager.setCount(1);
                ScanAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                ScanAdManager.setCount(ScanAdManager.getCount() + 1);

                if (ScanAdManager.getCount() > ScanAdManager.getMaxCount()) {
                    return;
                }
                ScanAdManager.INSTANCE.loadAd();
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
        ScanNativeAd.Companion.getInstance().setLoadListener(getCallback());
        ScanNativeAd.Companion.getInstance().setEnumData(adType);
    }

    public final void showAd(Activity activity, ViewGroup viewGroup) {
        j_2.e(activity, "activity");
        j_2.e(viewGroup, "viewGroup");
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            ScanNativeAd.Companion.getInstance().showAd(activity, viewGroup);
        }
    }
}
