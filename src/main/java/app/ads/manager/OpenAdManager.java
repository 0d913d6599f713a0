package app.ads.manager;

import app.ads.AppOpenSlot;
import app.ads.callback.AdCallback;
import app.dialog.AdCounter;
import com.sysalor.pdf.ads.adImpl.admob.AdmobOpenAd;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAdManager {

    public static final OpenAdManager INSTANCE = new OpenAdManager();

    // 指定广告平台
    public static AppOpenSlot adType = AppOpenSlot.ADMOB_HIGH;

    // 计数器
    public static int count = 1;
    public static int maxCount = 6;

    // 广告回调
    public static final Lazy callback = LazyKt.lazy(CallbackFactory.INSTANCE);

    private static final class CallbackFactory extends Lambda<CallbackFactory.OpenAdCallback> implements Function0<CallbackFactory.OpenAdCallback> {

        static final CallbackFactory INSTANCE = new CallbackFactory();

        CallbackFactory() {
            super(0);
        }

        @Override
        public OpenAdCallback invoke() {
            return new OpenAdCallback();
        }

        private static final class OpenAdCallback implements AdCallback {

            @Override
            public void onAdClosed() {
                OpenAdManager.setCount(1);
                OpenAdManager.setAdType(AppOpenSlot.ADMOB_HIGH);
                OpenAdManager.INSTANCE.loadAd();
            }

            @Override
            public void onAdFailed() {

                OpenAdManager.setCount(OpenAdManager.getCount() + 1);
                if (OpenAdManager.getCount() > OpenAdManager.getMaxCount()) {
                    return;
                }
                // 按失败次数轮换广告平台
                switch (OpenAdManager.getCount()) {

                    case 1:
                    case 4: {
                        OpenAdManager.setAdType(AppOpenSlot.ADMOB_HIGH);
                        break;
                    }
                    case 2:
                    case 5: {
                        OpenAdManager.setAdType(AppOpenSlot.ADMOB_MID);
                        break;
                    }
                    case 3:
                    case 6: {
                        OpenAdManager.setAdType(AppOpenSlot.ADMOB_DEF);
                        break;
                    }
                }
                OpenAdManager.INSTANCE.loadAd();
            }
        }

    }

    public static int getCount() {
        return count;
    }

    public static int getMaxCount() {
        return maxCount;
    }

    public static void setAdType(AppOpenSlot adType) {
        OpenAdManager.adType = adType;
    }

    public static void setCount(int count) {
        OpenAdManager.count = count;
    }

    public final AdCallback getCallback() {
        return (AdCallback) callback.getValue();
    }

    /**
     * 加载开屏广告
     */
    public final void loadAd() {
        if (AdCounter.INSTANCE.isPdfOpenEnabled()) {

            AdmobOpenAd.Companion companion = AdmobOpenAd.Companion;
            companion.getInstance().setLoadListener(getCallback());
            companion.getInstance().applyConfig(adType);
        }
    }
}
