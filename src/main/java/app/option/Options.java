/*
 * Holds a map from Option to chosen value and acts as a Glide cache Key. Each stored entry feeds
 * its own updater when the disk-cache key is computed. Lookups fall back to the option's default
 * when no value was put.
 */
package app.option;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    /**
     * CachedHashCodeArrayMap stores the map's hash once computed, so repeated hashCode calls on
     * this Options are cheap.
     */
    public final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Casts the stored Object back to the option's type parameter. The cast holds because put only
     * accepts a T for an Option<T>.
     */
    public static <T> void updateUnchecked(Option<T> option, Object o, MessageDigest messageDigest) {
        option.update((T) o, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateUnchecked(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    public <T> T getOption(Option<T> option) {
        // containsKey is checked first, so an explicitly stored null is returned as null rather
        // than replaced by the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        values.putAll(options.values);
    }

    /**
     * A second put for an equal key, meaning the same key string, replaces the earlier value.
     * Returning this allows chained puts.
     */
    public <T> Options put(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options options = (Options) o;
            return values.equals(options.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
