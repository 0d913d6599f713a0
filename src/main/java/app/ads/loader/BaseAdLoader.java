/*
 * Holds the shared setup for an ad loader (the listener, ad unit ID and tag, set through final
 * setters) and gives subclasses a debug-only status logger and a fresh default AdRequest.
 * Subclasses supply updateStatus, which the load flow calls at each step alongside logStatus.
 */
package app.ads.loader;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.ads.callback.AdCallback;

import com.google.android.gms.ads.AdRequest;

import app.util.AppHolder;

import toast.ToastUtils;

import log.Logger;

import lombok.Getter;

public abstract class BaseAdLoader {

    @Getter
    public AdCallback loadListener;

    @Getter
    public String adUnitId = "";

    @Getter
    public String tag = "";

    public final void setLoadListener(@NonNull AdCallback listener) {
        loadListener = listener;
    }

    public final void setAdUnitId(@NonNull String id) {
        adUnitId = id;
    }

    public final void setTag(@NonNull String id) {
        tag = id;
    }

    public abstract void updateStatus(@NonNull String statusText);

    // Shows the load status on the main thread, only in debug builds
    public final void logStatus(@NonNull String status) {
        if (AppHolder.isDebuggable()) {
            try {
                // The log call is posted to the main looper, so it runs later on the main thread;
                // an exception thrown while posting is caught and logged under AdToastError
                // instead of reaching the caller.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Logger.INSTANCE.log(tag + " 加载广告---" + adUnitId + "---" + status);
                });
            } catch (Exception e) {
                Logger.INSTANCE.debug("AdToastError", e.getMessage());
            }
        }
    }

    @NonNull
    public final AdRequest createAdRequest() {
        // Each call builds a new request with no extra settings, so every load gets its own
        // default request.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        return adRequest;
    }

}
