/* Stand-in for Google Mobile Ads' AdLoader (see StandInAds): native ads, answered by StandInAds. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * Unlike the SDK, nothing is fetched and the request is ignored; StandInAds answers with an
     * empty NativeAd or a no-fill error.
     */
    public void loadAd(AdRequest adRequest) {
        StandInAds.answer(
                () -> nativeAdListener.onNativeAdLoaded(new NativeAd()),
                error -> {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(error);
                    }
                });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
