/*
 * Extends the base error with a ResponseInfo that is exposed, through the getter and the JSON
 * form, only when the value read via rt.c().c(dy.t5) is true.
 */
package app.ads3;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import ads.dy;
import ads.rt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdErrorWithResponse extends AdError {
    public final ResponseInfo responseInfo;

    /**
     * An object containing information about the error from the ad request.
     */
    public AdErrorWithResponse(
            int code,
            @RecentlyNonNull String message,
            @RecentlyNonNull String domain,
            AdError cause,
            ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject j = super.toJson();
        ResponseInfo responseInfo = getResponseInfo();
        // Goes through getResponseInfo rather than the field, so when that value is false the key
        // holds "null" even if a ResponseInfo was given.
        Object responseInfoObj = (responseInfo == null) ? "null" : responseInfo.toJson();
        j.put("Response Info", responseInfoObj);
        return j;
    }

    @RecentlyNullable
    public ResponseInfo getResponseInfo() {
        Boolean isLive = (Boolean) rt.c().c(dy.t5);
        if (isLive) {
            return this.responseInfo;
        }
        return null;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        String toStringError = "Error forming toString output.";
        // Dispatches to the overridden toJson, so the output includes "Response Info"; a
        // JSONException yields the fallback text.
        try {
            toStringError = toJson().toString(2);
        } catch (JSONException x) {
        }
        return toStringError;
    }
}
