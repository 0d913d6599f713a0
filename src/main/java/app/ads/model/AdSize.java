package app.ads.model;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public final class AdSize {

    @RecentlyNonNull
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "mb");

    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50, "mb");

    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");

    @RecentlyNonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");

    @RecentlyNonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");

    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

    public final com.google.android.gms.ads.AdSize size;

    /**
     * The type argument is not kept. Only width and height reach the Google Mobile Ads AdSize.
     */
    public AdSize(int width, int height, String type) {
        this(new com.google.android.gms.ads.AdSize(width, height));
    }

    public AdSize(@RecentlyNonNull com.google.android.gms.ads.AdSize size) {
        this.size = size;
    }

    /**
     * Width and height are read from the wrapped Google Mobile Ads AdSize.
     */
    public int getWidth() {
        return this.size.getWidth();
    }

    public int getHeight() {
        return this.size.getHeight();
    }

    /**
     * A null or non-AdSize argument gives false. Equality and hashCode both defer to the wrapped
     * Google Mobile Ads AdSize, which keeps them consistent.
     */
    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        if (!(object instanceof AdSize)) {
            return false;
        }
        AdSize adSize = (AdSize) object;
        return this.size.equals(adSize.size);
    }

    @Override
    public int hashCode() {
        return this.size.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return size.toString();
    }

}
