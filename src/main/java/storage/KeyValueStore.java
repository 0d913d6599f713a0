/*
 * Wraps MMKV: init sets its root directory under the app's files dir, and every read or write
 * opens the named instance through mmkvWithID. put chooses the encode overload from the value's
 * runtime type; anything else is stored as its toString, and null as a null string.
 */
package storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store on MMKV. The one-argument-key methods use the default file; the
 * file/key pairs use a store of that name. init (App.onCreate) must run before any read or write.
 */
public final class KeyValueStore {

    public static final KeyValueStore store = new KeyValueStore();

    private static final String DEFAULT_FILE = "app_config";

    public void init(Context context) {
        MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    private MMKV file(String name) {
        // Single-process mode, so the instance is not opened for sharing with another process.
        return MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE);
    }

    public void put(String key, Object value) {
        MMKV kv = file(DEFAULT_FILE);
        if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else {
            // A Double such as 1.5 lands here and is stored as the string "1.5", so it reads back
            // only through getString.
            kv.encode(key, value == null ? null : value.toString());
        }
    }

    /**
     * MMKV returns the default when the key is absent; the result is boxed to Boolean.
     */
    public Boolean getBoolean(String key, boolean defaultValue) {
        return file(DEFAULT_FILE).decodeBool(key, defaultValue);
    }

    public Integer getInt(String key, int defaultValue) {
        return file(DEFAULT_FILE).decodeInt(key, defaultValue);
    }


    public String getString(String key, String defaultValue) {
        return file(DEFAULT_FILE).decodeString(key, defaultValue);
    }

    public String getString(String fileName, String key, String defaultValue) {
        return file(fileName).decodeString(key, defaultValue);
    }

    public void putString(String fileName, String key, String value) {
        file(fileName).encode(key, value);
    }
}
