package app.ads3;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

/**
 * A class that contains callbacks related to FullScreenContent.
 */
public abstract class FullScreenCallback {

    /**
     * Sent when ad showed is dismissed.
     */
    public void onAdDismissed() {
    }

    /**
     * Sent when the ad failed to show full screen content.
     */
    public void onAdFailedToShow(@RecentlyNonNull AdError adError) {
    }

    /**
     * Sent when the ad showed full screen content.
     */
    public void onAdShown() {
    }

    /**
     * Called when an impression is recorded for an ad.
     * Ad 被展现
     */
    public void onAdImpression() {
    }

    /**
     * Called when an ad click is recorded.
     * Ad 被点击
     */
    public void onAdClicked() {
    }
}
