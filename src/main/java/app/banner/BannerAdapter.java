package app.banner;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.BannerHost;

import com.vungle.warren.VungleBanner;

import java.lang.ref.WeakReference;

/**
 * Banner handling:
 *
 * <p>1) Attaching a banner ad - the banner view is added to the host's banner layout when it is
 * not attached to a parent yet - attachBanner().
 *
 * <p>2) Detaching a banner ad - the banner view is removed from the view that holds it -
 * detachBanner().
 *
 * <p>3) Destroying an ad - the banner view is destroyed and the reference to it is dropped -
 * destroyBanner().
 */
public class BannerAdapter {
    public static final String TAG = "a";

    // Reference to the activity associated with view holding the ad
    public final WeakReference<BannerHost> activityRef;

    public VungleBanner banner;

    /**
     * placementId is not stored; the host is held weakly so this adapter does not keep it alive.
     */
    public BannerAdapter(String placementId, BannerHost activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void attachBanner() {

        BannerHost activity = activityRef.get();
        // Each step returns quietly once the host is gone or has no banner layout.
        if (activity == null) return;

        RelativeLayout bannerLayout = activity.getBannerLayout();
        if (bannerLayout == null) return;

        // Android rejects adding a view that already has a parent, so only a detached banner is
        // added.
        if (banner != null && banner.getParent() == null) {
            bannerLayout.addView(banner);
        }
    }

    /**
     * Destroys the banner ad view and drops the reference to it.
     */
    public void destroyBanner() {
        if (banner != null) {
            Log.d(TAG, "Vungle banner adapter cleanUp: destroyAd # " + banner.hashCode());
            banner.destroyAd();
            // Cleared after destroying, so a second call does nothing.
            banner = null;
        }
    }

    public void detachBanner() {
        // The banner reference is kept, so attachBanner can add it again later.
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public BannerHost getActivityHost() {
        return activityRef.get();
    }

    public VungleBanner getBanner() {
        return banner;
    }

    public void setBanner(VungleBanner banner) {
        this.banner = banner;
    }
}
