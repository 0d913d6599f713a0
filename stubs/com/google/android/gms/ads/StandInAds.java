/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): no ad service,
 * no ad content. Every load answers "no fill" on the main thread unless a test calls fillLoads(true).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    /** The SDK's code and domain for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static volatile boolean fill;

    private StandInAds() {
    }

    /** Test hook: later loads are answered with an ad (true) or with no fill (false, the default). */
    public static void fillLoads(boolean fillLoads) {
        fill = fillLoads;
    }

    /** Answers a load later on the main thread, as the SDK does: onFill with an ad, else onNoFill. */
    public static void answer(Runnable onFill, NoFill onNoFill) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                onFill.run();
            } else {
                onNoFill.onNoFill(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN));
            }
        });
    }

    /** A full-screen ad "shows": shown, impression, then dismissed, with nothing drawn. */
    public static void showFullScreen(FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }

    public interface NoFill {
        void onNoFill(LoadAdError error);
    }
}
