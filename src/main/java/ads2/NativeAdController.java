/*
 * Loads one Google Mobile Ads native ad for the unit id supplied by the BaseAdLoader base class,
 * holds it in nativeAd and fills a NativeAdView layout from it. load() returns early if an ad is
 * already held; otherwise it logs and posts startLoad to the main thread. startLoad builds an
 * AdLoader whose native-ad callback is onAdLoaded, which stores the ad, and whose AdListener from
 * createListener reports clicks, impressions and failures. bindView should run after a successful
 * load, and destroy releases the ad so a later load() fetches a new one.
 */
package ads2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalor.pdf.App;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import log.Logger;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.ads.callback.AdCallback;
import app.ads.loader.BaseAdLoader;

/**
 * Subclasses supply getLogTag; the unit id, tag, status, request and load-listener methods used
 * here are inherited from BaseAdLoader.
 */
public abstract class NativeAdController extends BaseAdLoader {

    /**
     * The ad currently held: null before any load completes, after a failed load and after
     * destroy.
     */
    public NativeAd nativeAd;

    public abstract String getLogTag();

    /**
     * Expects a view holding a NativeAdView with id adContainer and the child ids below; text and
     * icon are filled only when an ad is held, but the asset views are registered either way.
     */
    public final void bindView(View view) {
        NativeAdView adView = ((NativeAdView) view.findViewById(R.id.adContainer));
        TextView headLine = adView.findViewById(R.id.tv_ad_title);
        TextView body = adView.findViewById(R.id.tv_ad_description);
        ImageView iconView = adView.findViewById(R.id.iv_ad_icon);
        TextView callToActionView = adView.findViewById(R.id.btn_install);
        AdChoicesView adChoicesView = adView.findViewById(R.id.ad_choices);
        MediaView mediaView = adView.findViewById(R.id.iv_big_ad);
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        NativeAd loadedAd = this.nativeAd;
        if (loadedAd != null) {
            headLine.setText(loadedAd.getHeadline());
            body.setText(loadedAd.getBody());
            callToActionView.setText(loadedAd.getCallToAction());
            // When the ad has no icon, the icon view keeps whatever drawable it already had.
            if (loadedAd.getIcon() != null) {
                NativeAd.Image icon = loadedAd.getIcon();
                iconView.setImageDrawable(icon == null ? null : icon.getDrawable());
            }
        }
        // The asset views are registered before setNativeAd so the SDK can attach the ad's click
        // and impression tracking to them.
        adView.setHeadlineView(headLine);
        adView.setBodyView(body);
        adView.setIconView(iconView);
        adView.setCallToActionView(callToActionView);
        adView.setAdChoicesView(adChoicesView);
        adView.setMediaView(mediaView);
        adView.setNativeAd(nativeAd);
    }

    public final boolean isLoaded() {
        return this.nativeAd != null;
    }

    /**
     * Only a held ad blocks a new request: calling this again before the first request answers
     * starts a second one.
     */
    public final void load() {
        if (isLoaded()) {
            return;
        }
        updateStatus("开始加载");
        Logger.INSTANCE.d(getLogTag(), getTag() + " 加载广告---" + getAdUnitId() + "---开始");
        logStatus("开始");
        // The request itself starts on the main thread, so load() may be called from any thread
        // and returns before loading begins.
        new Handler(Looper.getMainLooper()).post(() -> startLoad(this));
    }

    public static final void startLoad(NativeAdController d) {
        // Uses the application context from App.holder; success arrives through forNativeAd and
        // errors through the listener.
        new AdLoader.Builder(App.holder.getApplication(), d.getAdUnitId())
                .forNativeAd(nativeAd -> onAdLoaded(d, nativeAd))
                .withAdListener(d.createListener())
                .build()
                .loadAd(d.createAdRequest());
    }

    public final void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Releases the SDK's resources, then clears the field so isLoaded() turns false.
     */
    public final void destroy() {
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.nativeAd = null;
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Only click, impression and failure report anything; the listener's onAdLoaded does nothing
     * because the ad object is delivered through forNativeAd instead.
     */
    public final AdListener createListener() {
        return new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                NativeAdController.reportEvent(NativeAdController.this, "点击");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                Logger.INSTANCE.d(NativeAdController.this.getLogTag(),
                        NativeAdController.getTagOf(NativeAdController.this) + " 加载广告---"
                        + NativeAdController.getUnitId(NativeAdController.this) + "---失败:"
                        + error.getMessage());
                NativeAdController.reportStateOf(NativeAdController.this, "失败");
                NativeAdController.reportEvent(NativeAdController.this, "加载失败");
                AdCallback listener = NativeAdController.this.getLoadListener();
                if (listener != null) {
                    listener.onAdFailed();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                NativeAdController.reportEvent(NativeAdController.this, "展示");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        };
    }

    /**
     * After this runs, isLoaded() is true and further load() calls return early until destroy().
     */
    public static final void onAdLoaded(NativeAdController d, NativeAd ad) {
        NativeAd nativeAD = ad;
        Logger.INSTANCE.d(d.getLogTag(), d.getTag() + " 加载广告---" + d.getAdUnitId() + "---成功");
        d.updateStatus("加载成功");
        d.logStatus("成功");
        d.setNativeAd(nativeAD);
    }

    // Static accessors used by the ad listener.
    public static final void reportEvent(NativeAdController d, String str) {
        d.updateStatus(str);
    }

    public static final String getUnitId(NativeAdController d) {
        return d.getAdUnitId();
    }

    public static final String getTagOf(NativeAdController d) {
        return d.getTag();
    }

    public static final void reportStateOf(NativeAdController d, String str) {
        d.logStatus(str);
    }
}
