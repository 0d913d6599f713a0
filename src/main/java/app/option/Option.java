/*
 * Defines a named, typed option for Glide-style loading with a default value and an Updater. The
 * Updater writes the option's key bytes and a value into a MessageDigest for disk-cache keys.
 * Equality and hashing use only the key string, so it works as a map key in Options.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    /**
     * Ignores all its arguments, so options built with keyOnly or withValue add nothing to a
     * cache-key digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public final String key;
    public final Updater<T> updater;
    public final T value;
    /**
     * Filled lazily by getKeyBytes. Two threads may both encode the key, but both store identical
     * bytes, and volatile makes the stored array visible to other threads.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T value, Updater<T> updater) {
        // The key must be non-empty and the updater non-null. Preconditions throws at construction
        // otherwise.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static <T> Option<T> create(String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    public static <T> Updater<T> emptyUpdater() {
        // The unchecked cast is harmless because the empty updater never reads its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    public static <T> Option<T> keyOnly(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    public static <T> Option<T> withValue(String key, T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public T getValue() {
        return value;
    }

    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared, so two options with the same key but different defaults or
        // updaters count as equal. This matches hashCode.
        if (o instanceof Option) {
            Option<?> option = (Option<?>) o;
            return key.equals(option.key);
        }
        return false;
    }

    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
