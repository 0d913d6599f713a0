/*
 * Wraps a non-null qs, converts its V error parcel to an AdError once at construction, and renders
 * T, U, the W entries and that error as JSON for toString.
 */
package app.ads3;

import androidx.annotation.RecentlyNonNull;

import ads.bs;
import ads.qs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps {@link qs}.
 */
public final class ResponseInfoWrapper {

    public final qs response;
    public final AdError adError;

    /**
     * Reads responseInfo.V immediately, so a null argument must be filtered out first, as wrap
     * does.
     */
    public ResponseInfoWrapper(qs responseInfo) {
        this.response = responseInfo;
        bs errorParcel = responseInfo.V;
        // A qs whose V is null gives a wrapper with no adError, which the JSON shows as "null".
        this.adError = (errorParcel == null) ? null : errorParcel.m();
    }

    /**
     * Wraps the {@link qs}.
     */
    public static ResponseInfoWrapper wrap(qs responseInfo) {
        // Wrap responseInfo only if it's non-null.
        return responseInfo != null ? new ResponseInfoWrapper(responseInfo) : null;
    }

    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {

        JSONObject j = new JSONObject();
        j.put("Adapter", this.response.T);
        j.put("Latency", this.response.U);

        JSONObject params = new JSONObject();
        // Each W entry is copied under its own key into a nested object, so an empty W yields an
        // empty Credentials object.
        for (String key : response.W.keySet()) {
            params.put(key, response.W.get(key));
        }
        j.put("Credentials", params);
        Object adErrorObj = (adError == null) ? "null" : adError.toJson();
        j.put("Ad Error", adErrorObj);
        return j;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        String toStringError = "Error forming toString output.";
        try {
            toStringError = toJson().toString(2);
        } catch (JSONException x) { }
        return toStringError;
    }
}
