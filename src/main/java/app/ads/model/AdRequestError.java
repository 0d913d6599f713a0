package app.ads.model;

import androidx.annotation.RecentlyNonNull;

/**
 * Error reasons for ad request errors.
 */
public enum AdRequestError {
    /**
     * The ad request was invalid.
     */
    @RecentlyNonNull
    INVALID_REQUEST("Invalid Ad request."),

    /**
     * The ad request is successful, but no ad was returned due to lack of ad inventory.
     */
    @RecentlyNonNull
    NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

    /**
     * A network error occurred.
     */
    @RecentlyNonNull
    NETWORK_ERROR("A network error occurred."),

    /**
     * An internal error occurred.
     */
    @RecentlyNonNull
    INTERNAL_ERROR("There was an internal error.");

    /**
     * This message is the text that toString returns.
     */
    public final String message;

    AdRequestError(String message) {
        this.message = message;
    }

    /**
     * Returns the readable message, not the constant name. Use name() to get the identifier.
     */
    @RecentlyNonNull
    @Override
    public String toString() {
        return message;
    }
}
