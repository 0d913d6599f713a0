package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.ExportSuccessNativeSlot;
import app.ads.callback.AdCallback;
import app.ads2.ExportSuccessNativeAd;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 主界面原生广告管理器
 */
public final class HomeAdManager {

    public static final HomeAdManager INSTANCE = new HomeAdManager();
    public static ExportSuccessNativeSlot adType = ExportSuccessNativeSlot.ADMOB_HIGH;
    public static int count = 1;
    public static int maxCount = 2;

    public static final Lazy callback$delegate = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.HomeAdCallback> implements Function0<CallbackFactory.HomeAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public HomeAdCallback invoke() {
            return new HomeAdCallback();
        }

        private static final class HomeAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                HomeAdManager.setCount(1);
                HomeAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                HomeAdManager.setCount(HomeAdManager.getCount() + 1);

                if (HomeAdManager.getCount() > HomeAdManager.getMaxCount()) {
                    return;
                }
                HomeAdManager.INSTANCE.loadAd();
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
        ExportSuccessNativeAd.Companion.getInstance().setLoadListener(getCallback());
        ExportSuccessNativeAd.Companion.getInstance().setEnumData(adType);
    }

    public final boolean isAdReady() {
        return ExportSuccessNativeAd.Companion.getInstance().isLoaded();
    }


    public final void resetAndLoad() {
        count = 1;
        ExportSuccessNativeAd.Companion.getInstance().refresh();
        loadAd();
    }

    public final void showAd(Activity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        ExportSuccessNativeAd.Companion.getInstance().showSuccessAd(activity, viewGroup);
    }
}
