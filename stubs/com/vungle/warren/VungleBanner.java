/*
 * Stand-in for the Vungle SDK's banner view (com.vungle:publisher-sdk-android, an ad service): an empty
 * layout with no ad in it. Only the members the app calls are here.
 */
package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

public class VungleBanner extends RelativeLayout {
    public VungleBanner(Context context) {
        super(context);
    }

    /** No ad was loaded into this view, so there is nothing to release. */
    public void destroyAd() {
    }
}
