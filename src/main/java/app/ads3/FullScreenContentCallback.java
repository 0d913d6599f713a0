package app.ads3;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.LoadAdError;

/**
 * Every method is a no-op, so subclasses override only the events they handle.
 */
public abstract class FullScreenContentCallback {
    /**
     * Sent when an ad has loaded.
     */
    public void onAdLoaded() {
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    public void onAdImpression() {
    }

    /**
     * Called when an ad click is recorded.
     */
    public void onAdClicked() {
    }

    /**
     * Sent when the ad failed to show full screen content.
     */
    public void onAdFailedToShow(@RecentlyNonNull LoadAdError adError) {
    }

    public void onAdClosed() {
    }

    public void onAdDismissed() {
    }
}
