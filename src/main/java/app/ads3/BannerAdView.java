package app.ads3;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * A view that displays banner ads.
 */
public final class BannerAdView extends com.google.android.gms.ads.b_2 {

    public BannerAdView(@RecentlyNonNull Context context) {
        super(context, 0);
        // Java requires the super call first, so this context check runs only after the superclass
        // has already received the context.
        com.google.android.gms.common.internal.d_2.j(context, "Context cannot be null");
    }

    /**
     * Returns the response info of this view.
     */
    @RecentlyNonNull
    public final com.google.android.gms.ads.d_2 getResponseInfo() {
        return this.T.w();
    }
}
