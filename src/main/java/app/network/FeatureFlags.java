/*
 * Provides a network check that ignores its context argument and reads no connectivity state.
 */
package app.network;

import android.content.Context;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public FeatureFlags() {
    }

    /** Always returns true. */
    public boolean isNetworkAvailable(Context context) {
        return true;
    }
}
