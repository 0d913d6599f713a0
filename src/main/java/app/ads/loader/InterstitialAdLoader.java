package app.ads.loader;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.sysalor.pdf.App;

import interstitial.InterstitialAd;
import interstitial.LoadCallback;

import listener.AdListener;

import app.ads3.AdErrorWithResponse;
import app.ads3.AdError;
import app.ads3.AdRequest;
import app.ads3.FullScreenCallback;

import log.Logger;

import lombok.Getter;
import lombok.Setter;

/**
 * A non-null interstitialAd means an ad is loaded. At most one is held at a time.
 */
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
        // Returns at once while an ad is held, so no second request is made.
        if (isLoaded()) {
            return;
        }

        updateStatus("开始加载");
        Logger.INSTANCE.logDebug(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---开始");
        logStatus("开始");
        // The request is built on the calling thread, but the SDK load call runs on the main
        // thread.
        final AdRequest adRequest = createAdRequest();
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAd.load(App.holder.getContext(), getAdUnitId(), adRequest, createLoadCallback());
        });
    }

    @NonNull
    public final LoadCallback createLoadCallback() {

        return new LoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                Logger.INSTANCE.logDebug(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---成功");
                updateStatus("加载成功");
                logStatus("成功");

                // The ad is stored and then shown at once with the content callback. A successful
                // load always leads straight to a show.
                setInterstitialAd(interstitialAd);

                InterstitialAd ad = getInterstitialAd();
                if (ad != null) {
                    ad.show(createContentCallback());
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdErrorWithResponse loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // The listener is optional and stays null if it was never set.
                AdListener listener = getLoadListener();
                if (listener != null) {
                    listener.onFailed();
                }

                // Clearing the ad after a failure lets the next load() start a fresh request.
                setInterstitialAd(null);

                Logger.INSTANCE.logDebug(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---失败:" + loadAdError.getMessage());
                logStatus("失败");
                updateStatus("加载失败");
            }
        };
    }

    @NonNull
    public final FullScreenCallback createContentCallback() {
        return new FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                super.onAdDismissed();

                // Clearing the ad on dismissal makes isLoaded() false, so load() can fetch a new
                // one before onClosed reaches the listener.
                setInterstitialAd(null);

                AdListener listener = getLoadListener();
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onAdFailedToShow(@NonNull AdError adError) {
                super.onAdFailedToShow(adError);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                updateStatus("展示");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

                updateStatus("点击");
            }

            @Override
            public void onAdShown() {
                super.onAdShown();

            }
        };
    }
}
