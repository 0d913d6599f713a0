/*
 * Keeps one shared call counter that decides when an ad may be shown, and passes the PDF ad
 * switches straight through to AppPreferences.
 */
package app.dialog;

import app.core.AppPreferences;

public final class AdCounter {
    public static final AdCounter INSTANCE = new AdCounter();
    public static int adCounter = 0;

    public final boolean isPdfExportEnabled() {
        return AppPreferences.INSTANCE.isPdfExportEnabled();
    }

    public final boolean isPdfHomeInterEnabled() {
        return AppPreferences.INSTANCE.isPdfHomeInterEnabled();
    }

    public final boolean isPdfOpenEnabled() {
        return AppPreferences.INSTANCE.isPdfOpenEnabled();
    }

    // True on the first call and on every sixth call after it
    public final boolean shouldShowAd() {
        int count = ++adCounter;
        // The counter is read after the increment. Call 1 gives (1-1)%6 = 0, which is true. Calls
        // 2 to 6 are false, and call 7 gives 6%6 = 0, which is true again.
        return (count - 1) % 6 == 0;
    }
}
