package app.ads3;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.c0_2;

import ads.hw;

import java.util.Date;

/**
 * A request for an ad.
 */
public class AdRequest {

    public final c0_2 request;

    public AdRequest(@RecentlyNonNull AdRequestBuilder builder) {
        this.request = new c0_2(builder.adRequestBuilder, null);
    }

    public c0_2 getRequest() {
        return this.request;
    }

    /**
     * {@code AdRequestBuilder} builds an {@link AdRequest}.
     */
    public static class AdRequestBuilder {

        public final hw adRequestBuilder = new hw();

        public AdRequestBuilder() {
            // Every new builder starts with this fixed id, passed through y(), the same call
            // addTestDevice uses.
            this.adRequestBuilder.y("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        /**
         * Adds a keyword for targeting purposes.
         */
        @RecentlyNonNull
        public AdRequestBuilder addKeyword(@RecentlyNonNull String string) {
            adRequestBuilder.w(string);
            return this;
        }

        /**
         * Adds an extra parameter that can be used by an ad network or mediation SDK.
         */
        @RecentlyNonNull
        public AdRequestBuilder addNetworkExtras(@RecentlyNonNull Class<Object> networkExtras,
                @RecentlyNonNull Bundle bundle) {
            // The extras are added before the check below, so they are recorded even when the flag
            // is false.
            adRequestBuilder.x(networkExtras, bundle);
            // z() is called only for AdMobAdapter with "_emulatorLiveAds" true. Bundle.getBoolean
            // returns false for an absent key.
            if (networkExtras.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                adRequestBuilder.z("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        /**
         * Constructs an {@link AdRequest}.
         */
        @RecentlyNonNull
        public AdRequest build() {
            return new AdRequest(this);
        }

        /**
         * Sets the location for use in ad requests.
         */
        @RecentlyNonNull
        public AdRequestBuilder setLocation(@RecentlyNonNull Location location) {
            adRequestBuilder.b(location);
            return this;
        }

       /*
        * Everything below this line is now deprecated.
        */

        /**
         * Adds a test device.
         */
        @Deprecated
        @RecentlyNonNull
        public final AdRequestBuilder addTestDevice(@RecentlyNonNull String deviceId) {
            // Same y() call as the constructor uses for its fixed id.
            adRequestBuilder.y(deviceId);
            return this;
        }

        /**
         * Sets the user's birthday.
         */
        @Deprecated
        @RecentlyNonNull
        public final AdRequestBuilder setBirthday(@RecentlyNonNull Date birthday) {
            adRequestBuilder.A(birthday);
            return this;
        }

        /**
         * Sets the user's gender.
         */
        @Deprecated
        @RecentlyNonNull
        public final AdRequestBuilder setGender(int gender) {
            adRequestBuilder.a(gender);
            return this;
        }

        /**
         * Designates whether the app should receive ads designated for users under the age of
         * consent.
         */
        @Deprecated
        @RecentlyNonNull
        public final AdRequestBuilder setTagForChildDirected(boolean childDirected) {
            adRequestBuilder.c(childDirected);
            return this;
        }

        /**
         * Designates whether the ad should receive the treatment for users under the age of
         * consent.
         */
        @Deprecated
        @RecentlyNonNull
        public final AdRequestBuilder setTagForUnderAge(boolean underAge) {
            adRequestBuilder.d(underAge);
            return this;
        }
    }
}
