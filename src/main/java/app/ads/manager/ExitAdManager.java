package app.ads.manager;

import android.app.Activity;
import android.view.ViewGroup;
import app.ads.ExitNativeSlot;
import app.ads.callback.AdCallback;
import app.ads2.ExitNativeAd;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 退出页自定义广告管理器
 */
public final class ExitAdManager {

    public static final ExitAdManager INSTANCE = new ExitAdManager();

    // 指定广告平台
    public static ExitNativeSlot adType = ExitNativeSlot.ADMOB_HIGH;

    // 计数器
    public static int count = 1;
    public static int maxCount = 2;

    // 广告回调
    public static final Lazy callback = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.ExitAdCallback> implements Function0<CallbackFactory.ExitAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public ExitAdCallback invoke() {
            return new ExitAdCallback();
        }

        private static final class ExitAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                ExitAdManager.setCount(1);
                ExitAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {
                ExitAdManager.setCount(ExitAdManager.getCount() + 1);

                if (ExitAdManager.getCount() > ExitAdManager.getMaxCount()) {
                    return;
                }
                ExitAdManager.INSTANCE.loadAd();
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
        ExitAdManager.count = count;
    }

    public final void refresh() {
        ExitNativeAd.Companion.getInstance().refresh();
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback.getValue();
    }

    /**
     * 加载退出页广告
     */
    public final void loadAd() {
        ExitNativeAd.Companion.getInstance().setLoadListener(getCallback());
        ExitNativeAd.Companion.getInstance().setEnumData(adType);
    }

    /**
     * 检查广告是否已加载完成
     */
    public final boolean isAdReady() {
        return ExitNativeAd.Companion.getInstance().isLoaded();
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

        ExitNativeAd.Companion.getInstance().showExitAd(activity, viewGroup);
    }

}
