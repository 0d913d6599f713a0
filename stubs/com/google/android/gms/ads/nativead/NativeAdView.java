/*
 * Stand-in for Google Mobile Ads' NativeAdView (see StandInAds): a plain FrameLayout that holds the ad
 * and its asset views; it draws nothing of its own. The ad_* layouts inflate it.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View iconView;
    private View callToActionView;
    private AdChoicesView adChoicesView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setAdChoicesView(AdChoicesView view) {
        this.adChoicesView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
