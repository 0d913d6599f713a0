/* Stand-in for Google Mobile Ads' AdSize (see StandInAds): a width and a height in dp. */
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdSize, it offers no preset sizes such as BANNER and no conversion to pixels.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) object;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
