/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library can't load on this JVM.
 * A small working replacement: each store id is one properties file under the root directory,
 * written through on every change. Only the members the app calls are here.
 */
package com.tencent.mmkv;

import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapId;
    private final File file;
    private final Properties values = new Properties();

    private MMKV(String mmapId, File file) {
        this.mmapId = mmapId;
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty, as a fresh store would
            }
        }
    }

    /** There is no native library to load here, so the loader is not called. */
    public static synchronized String initialize(String dir, LibLoader loader, MMKVLogLevel logLevel) {
        return initialize(dir);
    }

    public static synchronized String initialize(String dir) {
        rootDir = dir;
        instances.clear();
        new File(dir).mkdirs();
        return dir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    public static synchronized MMKV mmkvWithID(String mmapId, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapId);
        if (kv == null) {
            kv = new MMKV(mmapId, new File(rootDir, mmapId));
            instances.put(mmapId, kv);
        }
        return kv;
    }

    public static MMKV mmkvWithID(String mmapId) {
        return mmkvWithID(mmapId, SINGLE_PROCESS_MODE);
    }

    public String mmapID() {
        return mmapId;
    }

    /** Stores here are plain files, never ashmem regions, so there is no ashmem descriptor: -1. */
    public int ashmemFD() {
        return -1;
    }

    public int ashmemMetaFD() {
        return -1;
    }

    /** Stores here are not encrypted, so there is no crypt key. */
    public String cryptKey() {
        return null;
    }

    /** The descriptors can't be mapped here; the store is the file of that id under the root directory. */
    public static MMKV mmkvWithAshmemFD(String mmapId, int fd, int metaFd, String cryptKey) {
        return mmkvWithID(mmapId, MULTI_PROCESS_MODE);
    }

    public synchronized boolean encode(String key, boolean value) {
        return write(key, "b:" + value);
    }

    public synchronized boolean encode(String key, int value) {
        return write(key, "i:" + value);
    }

    public synchronized boolean encode(String key, long value) {
        return write(key, "l:" + value);
    }

    public synchronized boolean encode(String key, float value) {
        return write(key, "f:" + value);
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return write(key, "s:" + value);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String raw = read(key, "b:");
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String raw = read(key, "i:");
        return raw == null ? defaultValue : Integer.parseInt(raw);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String raw = read(key, "l:");
        return raw == null ? defaultValue : Long.parseLong(raw);
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        String raw = read(key, "f:");
        return raw == null ? defaultValue : Float.parseFloat(raw);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        String raw = read(key, "s:");
        return raw == null ? defaultValue : raw;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized long count() {
        return values.size();
    }

    public synchronized long totalSize() {
        return file.length();
    }

    /** Copies every entry of the preferences file; returns how many were copied. */
    public synchronized int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof Boolean) {
                values.setProperty(key, "b:" + value);
            } else if (value instanceof Integer) {
                values.setProperty(key, "i:" + value);
            } else if (value instanceof Long) {
                values.setProperty(key, "l:" + value);
            } else if (value instanceof Float) {
                values.setProperty(key, "f:" + value);
            } else if (value != null) {
                values.setProperty(key, "s:" + value);
            }
        }
        save();
        return all.size();
    }

    private String read(String key, String type) {
        String raw = values.getProperty(key);
        return raw != null && raw.startsWith(type) ? raw.substring(2) : null;
    }

    private boolean write(String key, String raw) {
        values.setProperty(key, raw);
        return save();
    }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
