/*
 * Loads and shows one shared rewarded interstitial whose earned reward unlocks a feature.
 * setEnumData sets the unit ID and tag and calls loadAdInternal. That method returns early while
 * an ad is held and otherwise posts RewardedInterstitialAd.load to the main thread. The load
 * callback stores the ad in rewardedAd and attaches the full-screen callback. Dismissal or a
 * failure to show clears rewardedAd so the next load fetches again, and both outcomes reach the
 * optional load listener. showAd presents the ad, and its reward handler sets the ad lock
 * preference and reports which feature was unlocked.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sysalor.pdf.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.ads.RewardedInterstitialSlot;
import app.ads.callback.AdCallback;
import app.ads.loader.BaseAdLoader;
import app.core.AppPreferences;
import log.Logger;
import app.unlock.UnlockKeys;
import app.util.Analytics;
import app.util.StatsBootstrap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncentiveAd extends BaseAdLoader {

    //伴生类
    public static final Companion Companion = new Companion(null);


    /**
     * Built on the first getInstance call through InstanceFactory. The synchronized mode keeps
     * concurrent first callers on one object.
     */
    public static final Lazy<IncentiveAd> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);


    /**
     * 设置广告槽位（广告单元ID和标签）
     *
     * @param enumData 广告id
     */
    public final void setEnumData(RewardedInterstitialSlot enumData) {
        Intrinsics.checkNotNullParameter(enumData, "enumData");
        this.setAdUnitId(enumData.getAdUnitId());
        this.setTag(enumData.getLabel());
        // Loading starts right away. If an ad is already held, the call only updates the unit ID
        // and tag.
        this.loadAdInternal();
    }

    /**
     * Tag under which this class writes its Logger output.
     */
    public final String adName = "AdmobIncentiveAd";
    /**
     * Set when a load succeeds and cleared on dismissal or on a failure to show. isAdLoaded and
     * showAd both read it.
     */
    public RewardedInterstitialAd rewardedAd;

    public final boolean isAdLoaded() {
        return this.rewardedAd != null;
    }
    public final void loadAdInternal() {
        //判断是否加载过广告，加载过则return
        if (this.isAdLoaded()) {
            return;
        }
        //更新状态
        updateStatus("开始加载");
        //记录Log
        Logger.INSTANCE.debug(this.adName, getTag() + " 加载广告---" + getAdUnitId() + "---开始");
        //记录状态
        this.logStatus("开始");
        //发送一个处理程序以加载广告
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> {
            // The application context is used, so no Activity is referenced during the load.
            RewardedInterstitialAd.load(App.holder.getApplication(), getAdUnitId(), this.createAdRequest(), this.createLoadCallback());
        };
        mainHandler.post(myRunnable);

    }

    /**
     * 加载回调
     */
    public final RewardedInterstitialAdLoadCallback createLoadCallback() {
        return (new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                //主动加载失败回调
                AdCallback loadListener = getLoadListener();
                // The load listener is optional. Without one, a failure is only logged and
                // reported as a status.
                if (loadListener != null) {
                    loadListener.onAdFailed();
                }
                Logger.INSTANCE.debug(adName, getTag() + " 加载广告---" + getAdUnitId() + "---失败:" + loadAdError.getMessage());
                //记录状态
                logStatus("失败");
                updateStatus("加载失败");
            }

            @Override
            public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");
                super.onAdLoaded(rewardedInterstitialAd);
                // Stored first so that isAdLoaded becomes true and later loadAdInternal calls
                // return early.
                IncentiveAd.this.rewardedAd = rewardedInterstitialAd;
                //添加回调
                RewardedInterstitialAd rewardedAd = IncentiveAd.this.rewardedAd;
                if (rewardedAd != null) {
                    // Attaching the callback before any show lets the dismiss and failure handlers
                    // clear rewardedAd later.
                    rewardedAd.setFullScreenContentCallback(IncentiveAd.this.createListener());
                }
                Logger.INSTANCE.debug(adName, getTag() + " 加载广告---" + getAdUnitId() + "---成功");
                //记录状态
                logStatus("成功");
                updateStatus("加载成功");
            }
        });
    }
    /**
     * 弹窗回调
     */
    public final FullScreenContentCallback createListener() {
        return (new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Clearing after dismissal makes isAdLoaded false, so the next loadAdInternal
                // requests a new ad.
                IncentiveAd.this.rewardedAd = null;
                //广告关闭回调
                AdCallback loadListener = getLoadListener();
                if (loadListener != null) {
                    loadListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                // A failure to show clears rewardedAd, so the next loadAdInternal fetches a fresh ad.
                super.onAdFailedToShowFullScreenContent(adError);
                IncentiveAd.this.rewardedAd = null;
                AdCallback loadListener = getLoadListener();
                if (loadListener != null) {
                    loadListener.onAdFailed();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // An impression is reported as the 展示 status, separately from the load statuses.
                updateStatus("展示");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }
        });
    }

    public IncentiveAd() {
    }

    public IncentiveAd(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Does nothing while no ad is held. The type is read only if the reward callback fires.
     */
    public final void showAd(Activity activity, String type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(type, "type");
        RewardedInterstitialAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(activity, (rewardItem) -> {
                // This callback runs when the user earns the reward. It sets the ad lock flag
                // before reporting the unlocked feature.
                AppPreferences.INSTANCE.setAdLock(true);
                this.onUnlockFeature(type);
            });
        }
    }
    public final void onUnlockFeature(String type) {
        // Intrinsics.areEqual is null-safe. A type matching none of the three keys, including
        // null, reports nothing.
        if (Intrinsics.areEqual(type, UnlockKeys.INSTANCE.getMergeKey())) {
            updateStatus("PDF合并解锁成功");
        } else if (Intrinsics.areEqual(type, UnlockKeys.INSTANCE.getImageToPdfKey())) {
            updateStatus("图片转PDF解锁成功");
        } else if (Intrinsics.areEqual(type, UnlockKeys.INSTANCE.getTextExtractKey())) {
            updateStatus("文字摘取解锁成功");
        }
    }


    @Override
    public void updateStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "event");
        // Each status is reported twice with this prefix: as a stats probe and as an analytics
        // event.
        StatsBootstrap.addProbe(Intrinsics.stringPlus("激励弹窗广告_", status));
        // Mask 2 leaves logEvent's second parameter at its default, so the null passed there is
        // not used.
        Analytics.logEvent$default(Analytics.instance, Intrinsics.stringPlus("激励弹窗广告_", status), null, 2, null);
    }

    /**
     * 获取单例
     * @return 返回单例
     */
    public static final Lazy getInstance$delegate() {
        return lazyInstance;
    }


    public static final class Companion {
        public final IncentiveAd getInstance() {
            return (IncentiveAd) IncentiveAd.getInstance$delegate().getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private static final class InstanceFactory extends Lambda<IncentiveAd> implements Function0<IncentiveAd> {
        public static final InstanceFactory INSTANCE;

        @Override
        public final IncentiveAd invoke() {
            // The null marker goes to the marker constructor, which just delegates to the
            // no-argument one.
            return new IncentiveAd(null);
        }

        static {
            // The static initializer creates the single factory that the lazy field uses.
            InstanceFactory factory = new InstanceFactory();
            INSTANCE = factory;
        }

        public InstanceFactory() {
            super(0);
        }
    }

}
