package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.ToolSelectNativeSlot;
import app.ads.callback.AdCallback;
import app.ads2.ScanNativeAd;
import app.billing.SubscriptionConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 扫描页原生广告管理器
 */
public final class ScanAdManager {

    public static final ScanAdManager INSTANCE = new ScanAdManager();
    public static ToolSelectNativeSlot adType = ToolSelectNativeSlot.ADMOB_HIGH;
    public static int count = 1;
    public static int maxCount = 2;

    public static final Lazy callback$delegate = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.ScanAdCallback> implements Function0<CallbackFactory.ScanAdCallback> {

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
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub()) {
            ScanNativeAd.Companion.getInstance().showAd(activity, viewGroup);
        }
    }
}
