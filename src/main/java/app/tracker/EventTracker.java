/*
 * Base for the tracker: holds the context, the common request parameters and the map of requests
 * parked while no uuid exists, and funnels every report through send, which merges in the common
 * parameters and posts through the HttpClient singleton. init must run before any report: it
 * prepares LocalStore and the parked-request map, starts a daemon timer that calls onPeriodicTick
 * every five minutes, and hooks activity stops to onBackground. Subclasses override those two
 * hooks.
 */
package app.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import network.AppInfo;
import network.HttpCallback;
import network.HttpClient;
import statistics.LocalStore;
import statistics.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EventTracker {
    /**
     * Filled by fillCommonParams and merged into every request; getCommonParams hands out this
     * same map.
     */
    public HashMap<String, String> commonParams = new HashMap<>(5);
    /**
     * Keyed by request URL, with one parked params map per URL, a later one replacing the earlier.
     * It is null until init, so callers check for null.
     */
    public HashMap<String, HashMap<String, String>> pendingRequests;
    public Context context;

    public Map<String, String> getCommonParams() {
        // requestId is refreshed only once fillCommonParams has put it in, giving each send a new
        // value: nanoTime with a 0 appended.
        if (commonParams != null && commonParams.containsKey("requestId")) {
            commonParams.put("requestId", System.nanoTime() + "0");
        }
        return commonParams;
    }

    public Timer heartbeatTimer;

    public static class LifecycleListener implements Application.ActivityLifecycleCallbacks {
        public EventTracker tracker;

        public LifecycleListener(EventTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        /**
         * Fires on every activity stop, not just when the whole app leaves the foreground.
         */
        @Override
        public void onActivityStopped(Activity activity) {
            if (tracker != null) {
                tracker.onBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

    public LifecycleListener lifecycleListener;

    public void onBackground() {
        // hook for subclasses entering background
    }

    /**
     * A snapshot of AppInfo; callers rerun it after changing package, version or channel, so later
     * requests pick up the change.
     */
    public void fillCommonParams() {
        commonParams.put("pkgName", AppInfo.getInstance().getPackageName());
        commonParams.put("lang", AppInfo.getInstance().getLanguageTag());
        commonParams.put("channelName", AppInfo.getInstance().getChannel());
        commonParams.put("appVersion", AppInfo.getInstance().getVersionName());
        commonParams.put("requestId", "" + System.nanoTime());
        commonParams.put("phoneModel", AppInfo.getInstance().getModel());
        commonParams.put("osVersion", AppInfo.getInstance().getOsVersion());
        commonParams.put("phoneBrand", AppInfo.getInstance().getBrand());
    }

    public void onPeriodicTick() {
        // hook executed by heartbeat timer
    }

    public void init(Context context, int environment) {
        // LocalStore must be ready before anything reads stored state.
        LocalStore.init(context, environment);
        pendingRequests = new HashMap<>(5);
        HttpClient.getInstance().initExecutor();
        this.context = context;
        // Daemon timer, so it does not keep the process alive; the first tick comes after five
        // minutes, then one every five. Ticks run on the timer thread.
        heartbeatTimer = new Timer(true);
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onPeriodicTick();
            }
        }, 300_000, 300_000);

        lifecycleListener = new LifecycleListener(this);
        // Only an Application context can receive activity callbacks; with any other context the
        // background hook never runs.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleListener);
        }
    }

    public void setDebug(boolean enabled) {
        Logger.setEnabled(enabled);
    }

    public void send(String url, HashMap<String, String> params, HttpCallback callback) {
        if (params != null) {
            // Mutates the caller's map, and for any key both maps share, the common value wins. An
            // empty uuId, as in params parked before registration, is filled from AppInfo if a
            // uuid exists now.
            params.putAll(getCommonParams());
            if (params.containsKey("uuId") && TextUtils.isEmpty(params.get("uuId"))) {
                if (!TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
                    params.put("uuId", AppInfo.getInstance().getUuid());
                }
            }
        }
        HttpClient.getInstance().post(url, params, callback);
    }

    public void report(String url, HashMap<String, String> params) {
        // No callback is passed, so the outcome is never seen.
        send(url, params, null);
    }
}
