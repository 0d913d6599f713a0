/*
 * Stand-in for Google Mobile Ads' RewardedInterstitialAd (see StandInAds): a filled ad "shows" by
 * calling the callbacks set on it (shown, impression, reward, dismissed), drawing nothing.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        StandInAds.answer(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the SDK, which rewards only a user who earns it while the ad shows, this draws
     * nothing and always rewards at once.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = this.callback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        rewardListener.onUserEarnedReward(new RewardItem() {
        });
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
