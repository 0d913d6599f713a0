package app.ads3;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.LoadAdError;

/**
 * Both callbacks default to no-ops. Override only the ones that are needed.
 */
public abstract class LoadCallback<AdT> {

    /**
     * Called when an ad is successfully loaded.
     */
    public void onAdLoaded(@RecentlyNonNull AdT ad) {
    }

    /**
     * Called when an ad request failed.
     */
    public void onAdFailedToLoad(@RecentlyNonNull LoadAdError adError) {
    }

}
