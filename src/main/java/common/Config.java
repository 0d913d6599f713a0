/*
 * Process-wide singleton holding install-referrer data: query parameters plus a click time, an
 * install-begin time and an instant-launch flag. getInstance restores it from the JSON string
 * returned by LocalStore.getInstallReferrer, or creates an empty one when that string is empty or
 * fails to parse. Setters and parseQuery then fill it, and toString serializes it with JsonUtils.
 */
package common;

import android.text.TextUtils;

import java.util.HashMap;

import sync.ConfigLock;

import statistics.JsonUtils;
import statistics.LocalStore;

public class Config {

    public static volatile Config instance;

    public static Config getInstance() {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking: instance is volatile and is re-checked under the ConfigLock
        // monitor, so only one thread builds it.
        synchronized (ConfigLock.class) {
            if (instance == null) {
                // Restore the stored config, falling back to defaults.
                String referrer = LocalStore.getInstallReferrer();
                if (!TextUtils.isEmpty(referrer)) {
                    instance = JsonUtils.fromJson(referrer, Config.class);
                }
                if (instance == null) {
                    instance = new Config();
                }
            }
            return instance;
        }
    }

    public HashMap<String, String> params = new HashMap<>();
    /**
     * interval holds the referrer click time and duration the install-begin time, as set by the
     * setters below.
     */
    public long interval;
    public long duration;
    public boolean enabled;

    /**
     * Keeps the referrer's key=value pairs, e.g. "utm_source=x&utm_medium=y".
     */
    public void parseQuery(String query) {
        // Parts without "=" are dropped, the split limit of 2 keeps later "=" in the value
        // ("a=b=c" gives a -> "b=c"), and a repeated key keeps its last value.
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(kv[0], kv[1]);
            }
        }
    }

    public void setReferrerClickTime(long clickTime) {
        this.interval = clickTime;
    }

    public void setInstallBeginTime(long beginTime) {
        this.duration = beginTime;
    }

    public void setInstantLaunched(boolean launched) {
        this.enabled = launched;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
