package app.option;

import java.security.MessageDigest;

import util.CompactMap;

public final class Options implements DigestHolder {
    /**
     * Keyed by Option, whose equality is the key string alone.
     */
    public final androidx.collection.a_2<Option<?>, Object> values = new CompactMap<>();

    public static <T> void updateUnchecked(Option<T> option, Object o, MessageDigest messageDigest) {
        option.update((T) o, messageDigest);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Each option's updater decides what bytes, if any, it feeds to the digest.
        for (int i = 0; i < values.size(); i++) {
            updateUnchecked(values.i(i), values.m(i), messageDigest);
        }
    }

    public <T> T getOption(Option<T> option) {
        // The default is used only when no entry exists; a stored null is returned as null.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        values.j(options.values);
    }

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
