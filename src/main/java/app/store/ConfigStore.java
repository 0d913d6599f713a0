package app.store;

import storage.KeyValueStore;

/**
 * Where ConfigRequests records its requests: one entry per request key in the "config_store" file
 * of KeyValueStore, holding the last argument as text.
 */
public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();

    private static final String FILE = "config_store";

    private ConfigStore() {
    }

    public void put(String key, Object value) {
        KeyValueStore.store.putString(FILE, key, String.valueOf(value));
    }
}
