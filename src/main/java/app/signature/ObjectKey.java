/*
 * Glide key that wraps any non-null object. It feeds the object's toString bytes into the disk
 * cache digest and uses its equals and hashCode for in-memory matching.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * An object key.
 */
public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // checkNotNull throws on null, so the other methods can read object without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is Glide's Key constant (UTF-8). Objects with equal toString output produce the
        // same disk digest even if equals says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
