/*
 * Holds an error's code, message, domain and optional cause, and renders it two ways:
 * toResponseError builds a bs from this error plus one level of cause, while toJson recurses
 * through the whole cause chain and toString pretty-prints that JSON.
 */
package app.ads3;

import androidx.annotation.RecentlyNonNull;

import ads.bs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad error with a code, a message, a domain and an optional cause.
 */
public class AdError {
    public final String message;
    public final int code;
    public final String domain;
    /**
     * Optional; null ends the chain, and both toResponseError and toJson check it before following
     * it.
     */
    public final AdError cause;

    public AdError(int code, @RecentlyNonNull String message,
            @RecentlyNonNull String domain) {
        this(code, message, domain, null);
    }

    public AdError(
            int code,
            @RecentlyNonNull String message,
            @RecentlyNonNull String domain,
            AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Converts this error, together with its cause, into the internal {@link bs} form.
     */
    public final bs toResponseError() {
        AdError cause = this.cause;

        // The cause is rebuilt with a null cause of its own, so a chain of three errors keeps only
        // the first two here.
        bs rie = (cause == null)
                ? null
                : new bs(cause.code, cause.message, cause.domain, null, null);

        return new bs(this.code, this.message, this.domain, rie, null);
    }

    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {
        JSONObject j = new JSONObject();
        j.put("Code", code);
        j.put("Message", message);
        j.put("Domain", domain);
        // Recursion stops at the first null cause, which is stored as the text "null" rather than
        // left out.
        Object jsonObj = (cause == null) ? "null" : cause.toJson();
        j.put("Cause", jsonObj);
        return j;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        String toStringError = "Error forming toString output.";
        // On a JSONException the fallback message is returned instead of throwing.
        try {
            toStringError = toJson().toString(2);
        } catch (JSONException x) {
        }
        return toStringError;
    }
}
