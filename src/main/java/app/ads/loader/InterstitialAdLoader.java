/*
 * Loads one Google Mobile Ads interstitial at a time and keeps it in the interstitialAd field,
 * which also serves as the loaded flag. load returns early while an ad is held; otherwise it
 * reports status and starts the SDK load on the main thread. The load callback stores the ad and
 * attaches the content callback. The content callback clears the field when the ad is dismissed or
 * fails to show, so the next load call fetches a new one. The listener from the base class hears
 * of failures and closes.
 */
package app.ads.loader;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.sysalor.pdf.App;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import log.Logger;

import lombok.Getter;
import lombok.Setter;

public abstract class InterstitialAdLoader extends BaseAdLoader {

    @Getter
    @Setter
    public InterstitialAd interstitialAd;

    @NonNull
    public abstract String getLogTag();

    public final boolean isLoaded() {
        return interstitialAd != null;
    }

    public final void load() {
        // Only a held ad stops a new request; the field is set only when a load succeeds.
        if (isLoaded()) {
            return;
        }

        updateStatus("开始加载");
        Logger.INSTANCE.debug(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---开始");
        logStatus("开始");
        // The request is built on the calling thread and captured by the posted task, while
        // InterstitialAd.load itself runs on the main looper with the application context.
        final AdRequest adRequest = createAdRequest();
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAd.load(App.holder.getApplication(), getAdUnitId(), adRequest, createLoadCallback());
        });
    }

    @NonNull
    public final InterstitialAdLoadCallback createLoadCallback() {

        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                Logger.INSTANCE.debug(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---成功");
                updateStatus("加载成功");
                logStatus("成功");

                // The ad is stored with the content callback attached; the units show it later.
                setInterstitialAd(interstitialAd);

                // The field is read back instead of the parameter, and the content callback is
                // attached only if the field still holds an ad.
                InterstitialAd ad = getInterstitialAd();
                if (ad != null) {
                    ad.setFullScreenContentCallback(createContentCallback());
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // The listener hears of the failure before the field is cleared and status is
                // reported; with no listener set, the failure is only logged.
                AdCallback listener = getLoadListener();
                if (listener != null) {
                    listener.onAdFailed();
                }

                setInterstitialAd(null);

                Logger.INSTANCE.debug(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---失败:" + loadAdError.getMessage());
                logStatus("失败");
                updateStatus("加载失败");
            }
        };
    }

    @NonNull
    public final FullScreenContentCallback createContentCallback() {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                // The ad is cleared before the listener is notified, so isLoaded is already false
                // inside onAdClosed and a load started from there fetches a new ad.
                setInterstitialAd(null);

                AdCallback listener = getLoadListener();
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                // A failed show also discards the ad, and the listener gets onAdFailed, the same
                // call used for load failures.
                setInterstitialAd(null);

                AdCallback listener = getLoadListener();
                if (listener != null) {
                    listener.onAdFailed();
                }

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                // Impressions and clicks only update status; they never reach the listener.
                updateStatus("展示");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                updateStatus("点击");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

            }
        };
    }
}
