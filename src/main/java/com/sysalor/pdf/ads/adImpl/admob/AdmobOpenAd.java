/*
 * Loads and shows a single AdMob app-open ad, held in one lazily created instance that registers
 * itself as a process lifecycle observer. Each time the process starts, onStart calls
 * showIfNeeded. When the class is also registered for activity callbacks, those callbacks track
 * currentActivity, which is where the ad is shown. load posts an ad request to the main thread,
 * and the load callback stores the ad with its load time. showIfNeeded shows a progress dialog
 * and, one second later, showAd displays the ad, whose show callback clears the ad and tells the
 * load listener. Every stage is reported through updateStatus.
 */
package com.sysalor.pdf.ads.adImpl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.sysalor.pdf.App;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import app.ads.AppOpenSlot;
import app.ads.callback.AdCallback;
import app.ads.loader.BaseAdLoader;
import app.dialog.ProgressHelper;
import app.util.Analytics;
import app.util.StatsBootstrap;
import app.billing.SubscriptionConfig;
import log.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdmobOpenAd extends BaseAdLoader implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Built once under a lock by Factory on first getValue, which Companion.getInstance calls;
     * that first call runs the constructor and so registers the observer.
     */
    public static final Lazy<AdmobOpenAd> instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, Factory.INSTANCE);
    public final String tag2;
    /**
     * Set true only once the ad is on screen and false again on dismissal; showIfNeeded skips
     * showing while it is true.
     */
    public boolean isShowingAd;
    /**
     * Null until a load succeeds; set back to null when the ad is dismissed or fails to show, so
     * each shown ad is used once.
     */
    public AppOpenAd appOpenAd;
    /**
     * Wall-clock milliseconds of the last successful load; 0 before any load, which isFresh treats
     * as stale.
     */
    public long loadTime;
    /**
     * Set on activity start and resume, cleared on any activity destroy; both showIfNeeded and
     * showAd read it.
     */
    public Activity currentActivity;

    private AdmobOpenAd() {
        tag2 = "AdmobOpenAd";
        // Adding an observer to the process lifecycle has to happen on the main thread, so the
        // first getInstance call should be made there.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public AdmobOpenAd(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Factory extends Lambda<AdmobOpenAd> implements Function0<AdmobOpenAd> {
        public static final Factory INSTANCE = new Factory();

        public Factory() {
            super(0);
        }

        @Override
        public final AdmobOpenAd invoke() {
            return new AdmobOpenAd(null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AdmobOpenAd getInstance() {
            return (AdmobOpenAd) getInstanceHolder().getValue();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final Lazy getInstanceHolder() {
        return instanceHolder;
    }

    /**
     * These static accessors let the anonymous callbacks below reach the unit ID, the label and
     * the log tag.
     */
    public static final String getAdUnitIdOf(AdmobOpenAd admobOpenAd) {
        return admobOpenAd.getAdUnitId();
    }

    public static final String getAdNameOf(AdmobOpenAd admobOpenAd) {
        return admobOpenAd.getTag();
    }

    public static final String getTagOf(AdmobOpenAd admobOpenAd) {
        return admobOpenAd.tag2;
    }

    /**
     * Loads with the application context, not an activity, and with the callback from
     * createLoadCallback; it is called only from the Runnable that load posts.
     */
    public static final void requestAd(AdmobOpenAd this$0, AdRequest adRequest) {
        AppOpenAd.load(App.holder.getApplication(), this$0.getAdUnitId(), adRequest, 1, this$0.createLoadCallback());
    }

    public static final void showAd(AdmobOpenAd this$0) {
        // The content callback is attached before show so that the showed, impression and
        // dismissed events reach this instance.
        FullScreenContentCallback callback = this$0.createShowCallback();
        AppOpenAd ad = this$0.appOpenAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(callback);
        }
        // If the activity was destroyed during the one-second delay, nothing is shown and the
        // listener gets no call, but the progress dialog is still dismissed below.
        if (this$0.currentActivity != null) {
            Activity activity = this$0.currentActivity;
            AppOpenAd adToShow = this$0.appOpenAd;
            if (adToShow != null) {
                adToShow.show(activity);
            }
        }
        ProgressHelper.INSTANCE.dismiss();
    }

    /**
     * A new callback object is made for each request; both outcomes write status strings and only
     * success changes appOpenAd and loadTime.
     */
    public final AppOpenAd.AppOpenAdLoadCallback createLoadCallback() {
        return (AppOpenAd.AppOpenAdLoadCallback) new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // The listener hears onAdFailed here, while the show paths below report
                // onAdClosed.
                AdCallback loadListener = AdmobOpenAd.this.getLoadListener();
                if (loadListener != null)
                    loadListener.onAdFailed();
                Logger.INSTANCE.d(
                        AdmobOpenAd.getTagOf(AdmobOpenAd.this),

                        AdmobOpenAd.getAdNameOf(AdmobOpenAd.this) +
                                " 加载广告---" +
                                AdmobOpenAd.getAdUnitIdOf(AdmobOpenAd.this) +
                                "---失败:" +
                                loadAdError.getMessage());
                AdmobOpenAd.setStatus(AdmobOpenAd.this, "失败");
                AdmobOpenAd.this.updateStatus("加载失败");
            }


            @Override
            public void onAdLoaded(AppOpenAd openAd) {
                Intrinsics.checkNotNullParameter(openAd, "openAd");
                super.onAdLoaded(openAd);
                Logger.INSTANCE.d(
                        AdmobOpenAd.getTagOf(AdmobOpenAd.this),

                        AdmobOpenAd.getAdNameOf(AdmobOpenAd.this) +
                                " 加载广告---" +
                                AdmobOpenAd.getAdUnitIdOf(AdmobOpenAd.this) +
                                "---成功");
                AdmobOpenAd.setStatus(AdmobOpenAd.this, "成功");
                AdmobOpenAd.this.updateStatus("加载成功");
                // Setting both the ad and its timestamp makes isAdAvailable true from now until
                // four hours have passed.
                AdmobOpenAd.setAppOpenAd(AdmobOpenAd.this, openAd);
                AdmobOpenAd.setLoadTimeOf(AdmobOpenAd.this, new Date().getTime());
            }

        };
    }

    public static final void setAppOpenAd(AdmobOpenAd admobOpenAd, AppOpenAd ad) {
        admobOpenAd.appOpenAd = ad;
    }

    public static final void setLoadTimeOf(AdmobOpenAd admobOpenAd, long loadTime) {
        admobOpenAd.loadTime = loadTime;
    }

    /**
     * Dismissal and failure to show both drop the ad and report onAdClosed, so the caller
     * continues the same way in either case.
     */
    public final FullScreenContentCallback createShowCallback() {
        return (FullScreenContentCallback) new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // With appOpenAd null, the next load call sends a new request instead of returning
                // early.
                AdmobOpenAd.setAppOpenAd(AdmobOpenAd.this, null);
                AdmobOpenAd.setShowingAd(AdmobOpenAd.this, false);
                AdCallback loadListener = AdmobOpenAd.this.getLoadListener();
                if (loadListener != null)
                    loadListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                // isShowingAd is left alone here because it only becomes true in
                // onAdShowedFullScreenContent.
                AdmobOpenAd.setAppOpenAd(AdmobOpenAd.this, null);
                AdCallback loadListener = AdmobOpenAd.this.getLoadListener();
                if (loadListener != null)
                    loadListener.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AdmobOpenAd.this.updateStatus("展示成功");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // While this is true, showIfNeeded() shows nothing and reports onAdClosed instead.
                AdmobOpenAd.setShowingAd(AdmobOpenAd.this, true);
            }

        };
    }

    public static final void setStatus(AdmobOpenAd admobOpenAd, String status) {
        admobOpenAd.logStatus(status);
    }

    public static final void setShowingAd(AdmobOpenAd admobOpenAd, boolean showing) {
        admobOpenAd.isShowingAd = showing;
    }

    /**
     * The unit ID and label must be set before load, which uses them for the request and the log
     * line; the slot must not be null.
     */
    public final void applyConfig(AppOpenSlot adSlot) {
        Intrinsics.checkNotNullParameter(adSlot, "enumData");
        setAdUnitId(adSlot.getAdUnitId());
        setTag(adSlot.getLabel());
        load();
    }

    /**
     * An ad counts only if it is loaded and is less than four hours old.
     */
    public final boolean isAdAvailable() {
        AppOpenAd ad = this.appOpenAd;
        if (ad != null && isFresh(4L)) {
            return true;
        }
        return false;
    }

    // Whether the ad was loaded less than the given number of hours ago.
    public final boolean isFresh(long hours) {
        // Example: with hours 4, the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded
        // 14,399,999 ms ago is fresh and one loaded 14,400,000 ms ago is not.
        long hourMillis = DateUtils.HOUR_IN_MILLIS;
        long time = new Date().getTime();
        long loadTimeOf = this.loadTime;
        return(time - loadTimeOf < hours * hourMillis);
    }

    public final void load() {
        // Skipping the request while a fresh ad exists prevents a second load; a stale ad stays
        // stored until a new load succeeds.
        if (isAdAvailable())
            return;
        updateStatus("开始加载");
        Logger.INSTANCE.d(this.tag2,

                getTag() + " 加载广告---" +
                        getAdUnitId() + "---开始");
        logStatus("开始");
        AdRequest adRequest = createAdRequest();
        AdmobOpenAd this$0 = this;
        // Whichever thread calls load, the request itself runs later on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> requestAd(this$0, adRequest));
    }

    public final void showIfNeeded() {
        // Google Play subscribers, an ad already on screen, or no fresh ad all lead to the else
        // branch, so the listener still hears onAdClosed.
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub() && !this.isShowingAd && isAdAvailable()) {
            Activity activity = this.currentActivity;
            // No app-open ad on top of the start page.
            if (Intrinsics.areEqual(activity == null ? null : activity.getClass().getSimpleName(), "StartPageActivity")) {
                // Returns without calling onAdClosed.
                return;
            }
            // The progress dialog covers the one-second gap before the ad appears; showAd
            // dismisses it.
            Activity progressActivity = this.currentActivity;
            if (progressActivity != null) {
                ProgressHelper.INSTANCE.show(progressActivity);
            }
            AdmobOpenAd this$0 = this;
            // The delay means the ad is shown on whatever currentActivity is after 1000 ms, which
            // may be a different activity from the one seen here.
            new Handler(Looper.getMainLooper()).postDelayed(()  -> showAd(this$0), 1000L);
        } else {
            // onAdClosed is called here without any ad having been shown.
            AdCallback loadListener = getLoadListener();
            if (loadListener != null)
                loadListener.onAdClosed();
        }
    }

    @Override
    public void updateStatus(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The same prefixed event string is used both as a stats probe and as the analytics event
        // name.
        StatsBootstrap.addProbe("开屏广告_" + event);
        Analytics analytics = Analytics.instance;
        Analytics.logEvent$default(analytics, "开屏广告_" + event, null, 2, null);
    }

    /**
     * Only onStart has behaviour; the other process lifecycle overrides just call the default
     * methods.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // Runs on every return of the process to the foreground as well as at launch, so a fresh
        // stored ad is offered each time.
        showIfNeeded();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // From now on showIfNeeded and showAd see no activity until another one starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both resume and start set the field, so the most recently started or resumed activity is
        // the one used.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


}
