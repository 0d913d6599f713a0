package com.sysalor.pdf.ads.adImpl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.r_2;

import com.sysalor.pdf.App;

import java.util.Date;

import le.g_2;
import le.i_2;

import adconfig.AdSlot;
import adlistener.LoadListener;
import app.ads.loader.BaseAdLoader;
import app.dialog.ProgressHelper;
import app.util.Analytics;
import app.util.StatsBootstrap;
import app.billing.SubscriptionConfig;
import log.Logger;

import xe.f_2;
import xe.j_2;
import xe.k_2;

import y5.a_2;

/**
 * Holds at most one loaded app-open ad, valid for four hours, and records the most recently
 * started or resumed activity so the ad can be shown on it.
 */
public final class AdmobOpenAd extends BaseAdLoader implements e_2, Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily on first access through Factory; the synchronized mode means concurrent first
     * calls still get a single instance.
     */
    public static final g_2<AdmobOpenAd> instanceHolder = i_2.a(le.j_2.SYNCHRONIZED, Factory.INSTANCE);
    public final String tag2;
    public boolean isShowingAd;
    public a_2 appOpenAd;
    public long loadTime;
    public Activity currentActivity;

    private AdmobOpenAd() {
        tag2 = "AdmobOpenAd";
        a0_2.j().a().a(this);
    }

    public AdmobOpenAd(f_2 marker) {
        this();
    }

    public static final class Factory extends k_2<AdmobOpenAd> implements we.a_2<AdmobOpenAd> {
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

        public Companion(f_2 marker) {
            this();
        }

        public final AdmobOpenAd getInstance() {
            return (AdmobOpenAd) getInstanceHolder().getValue();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final g_2 getInstanceHolder() {
        return instanceHolder;
    }

    public static final String getAdUnitIdOf(AdmobOpenAd admobOpenAd) {
        return admobOpenAd.getAdUnitId();
    }

    public static final String getAdNameOf(AdmobOpenAd admobOpenAd) {
        return admobOpenAd.getTag();
    }

    public static final String getTagOf(AdmobOpenAd admobOpenAd) {
        return admobOpenAd.tag2;
    }

    public static final void requestAd(AdmobOpenAd this$0, w5.e_2 adRequest) {
        a_2.a(App.Companion.getContext(), this$0.getAdUnitId(), adRequest, 1, this$0.createLoadCallback());
    }

    /**
     * The show callback is attached before showing, so dismissal resets the stored ad and the
     * showing flag. With no current activity nothing is shown, but the progress dialog is still
     * dismissed.
     */
    public static final void showAd(AdmobOpenAd this$0) {
        w5.j_2 callback = this$0.createShowCallback();
        a_2 ad = this$0.appOpenAd;
        if (ad != null) {
            ad.b(callback);
        }
        if (this$0.currentActivity != null) {
            Activity activity = this$0.currentActivity;
            a_2 adToShow = this$0.appOpenAd;
            if (adToShow != null) {
                adToShow.c(activity);
            }
        }
        ProgressHelper.INSTANCE.dismiss();
    }

    public final a_2.a_3 createLoadCallback() {
        return (a_2.a_3) new a_2.a_3() {
            @Override
            public void a(w5.k_2 loadAdError) {
                // Notifies the load listener of failure; appOpenAd is left unchanged.
                j_2.e(loadAdError, "loadAdError");
                super.a(loadAdError);
                LoadListener loadListener = AdmobOpenAd.this.getLoadListener();
                if (loadListener != null)
                    loadListener.onFailed();
                Logger.INSTANCE.d(
                        AdmobOpenAd.getTagOf(AdmobOpenAd.this),

                        AdmobOpenAd.getAdNameOf(AdmobOpenAd.this) +
                                " 加载广告---" +
                                AdmobOpenAd.getAdUnitIdOf(AdmobOpenAd.this) +
                                "---失败:" +
                                loadAdError.c());
                AdmobOpenAd.setStatus(AdmobOpenAd.this, "失败");
                AdmobOpenAd.this.updateStatus("加载失败");
            }


            @Override
            public void b(a_2 openAd) {
                j_2.e(openAd, "openAd");
                super.b(openAd);
                Logger.INSTANCE.d(
                        AdmobOpenAd.getTagOf(AdmobOpenAd.this),

                        AdmobOpenAd.getAdNameOf(AdmobOpenAd.this) +
                                " 加载广告---" +
                                AdmobOpenAd.getAdUnitIdOf(AdmobOpenAd.this) +
                                "---成功");
                AdmobOpenAd.setStatus(AdmobOpenAd.this, "成功");
                AdmobOpenAd.this.updateStatus("加载成功");
                // The load time set next is where the four-hour freshness window starts.
                AdmobOpenAd.setAppOpenAd(AdmobOpenAd.this, openAd);
                AdmobOpenAd.setLoadTimeOf(AdmobOpenAd.this, new Date().getTime());
            }

        };
    }

    public static final void setAppOpenAd(AdmobOpenAd admobOpenAd, a_2 ad) {
        admobOpenAd.appOpenAd = ad;
    }

    public static final void setLoadTimeOf(AdmobOpenAd admobOpenAd, long loadTime) {
        admobOpenAd.loadTime = loadTime;
    }

    public final w5.j_2 createShowCallback() {
        return (w5.j_2) new w5.j_2() {
            @Override
            public void a() {
                super.a();
            }

            @Override
            public void b() {
                super.b();
                // Clearing the ad makes the next load() request a new one. Resetting the flag lets
                // showIfNeeded() show again.
                AdmobOpenAd.setAppOpenAd(AdmobOpenAd.this, null);
                AdmobOpenAd.setShowingAd(AdmobOpenAd.this, false);
                LoadListener loadListener = AdmobOpenAd.this.getLoadListener();
                if (loadListener != null)
                    loadListener.onFinished();
            }

            @Override
            public void c(w5.a_2 adError) {
                j_2.e(adError, "adError");
                super.c(adError);
            }

            @Override
            public void d() {
                super.d();
                AdmobOpenAd.this.updateStatus("展示成功");
            }

            @Override
            public void e() {
                super.e();
                // While this is true, showIfNeeded() shows nothing and reports onFinished instead.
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
     * Unit id and tag must be set before load(), which uses them for the request and the log
     * lines.
     */
    public final void applyConfig(AdSlot adSlot) {
        j_2.e(adSlot, "enumData");
        setAdUnitId(adSlot.getAdUnitId());
        setTag(adSlot.getLabel());
        load();
    }

    public final boolean isAdAvailable() {
        a_2 ad = this.appOpenAd;
        // Example: an ad loaded at 10:00 counts as available until just before 14:00.
        if (ad != null && isFresh(4L)) {
            return true;
        }
        return false;
    }

    // Whether the ad was loaded less than the given number of hours ago.
    public final boolean isFresh(long hours) {
        long hourMillis = 3600000L;
        long time = new Date().getTime();
        long loadTimeOf = this.loadTime;
        // Strict comparison; 4 hours is 4 * 3,600,000 = 14,400,000 ms. With loadTime still 0 the
        // difference is the current epoch time, so a never-loaded instance is never fresh.
        return(time - loadTimeOf < hours * hourMillis);
    }

    public final void load() {
        // A held ad that is still fresh is kept; a stale one is replaced by the new request.
        if (isAdAvailable())
            return;
        updateStatus("开始加载");
        Logger.INSTANCE.d(this.tag2,

                getTag() + " 加载广告---" +
                        getAdUnitId() + "---开始");
        logStatus("开始");
        w5.e_2 adRequest = createAdRequest();
        AdmobOpenAd this$0 = this;
        // The request runs later on the main thread. Until its callback stores the ad,
        // isAdAvailable() stays false, so another load() in the meantime sends another request.
        new Handler(Looper.getMainLooper()).post(() -> requestAd(this$0, adRequest));
    }

    public final void showIfNeeded() {
        // Google Play subscribers, an ad already on screen, or no fresh ad all lead to the else
        // branch, so the listener still hears onFinished.
        if (!SubscriptionConfig.INSTANCE.isGooglePlaySub() && !this.isShowingAd && isAdAvailable()) {
            Activity activity = this.currentActivity;
            // No app-open ad on top of the start page.
            if (j_2.a(activity == null ? null : activity.getClass().getSimpleName(), "StartPageActivity")) {
                // Returns without calling onFinished.
                return;
            }
            Activity progressActivity = this.currentActivity;
            if (progressActivity != null) {
                ProgressHelper.INSTANCE.show(progressActivity);
            }
            AdmobOpenAd this$0 = this;
            // The progress dialog stays up for this 1000 ms delay; showAd() dismisses it.
            new Handler(Looper.getMainLooper()).postDelayed(()  -> showAd(this$0), 1000L);
        } else {
            LoadListener loadListener = getLoadListener();
            if (loadListener != null)
                loadListener.onFinished();
        }
    }

    @Override
    public void updateStatus(String event) {
        j_2.e(event, "event");
        // The same prefixed event string is used both as the user id and as the analytics event
        // name.
        StatsBootstrap.setUserId("开屏广告_" + event);
        Analytics analytics = Analytics.instance;
        Analytics.logEvent$default(analytics, "开屏广告_" + event, null, 2, null);
    }

    @Override
    public void a(r_2 owner) {
        d_2.d(this, owner);
    }

    @Override
    public void b(r_2 owner) {
        d_2.a(this, owner);
    }

    @Override
    public void d(r_2 owner) {
        d_2.c(this, owner);
    }

    @Override
    public void e(r_2 owner) {
        d_2.f(this, owner);
    }

    @Override
    public void g(r_2 owner) {
        d_2.b(this, owner);
    }

    @Override
    public void i(r_2 owner) {
        j_2.e(owner, "owner");
        d_2.e(this, owner);
        // This is the only lifecycle hook here that triggers showIfNeeded().
        showIfNeeded();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        j_2.e(activity, "activity");
        // Clears the field whichever activity is destroyed, so until the next start or resume,
        // showAd() has no activity to show on.
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        j_2.e(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        j_2.e(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        j_2.e(activity, "activity");
        j_2.e(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        j_2.e(activity, "activity");
        // Set on both start and resume so the field follows the activity that most recently came
        // forward.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        j_2.e(activity, "activity");
    }


}
