package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link com.bumptech.glide.load.Key} that adds nothing to the message digest.
 */
public final class EmptySignature implements Key {
    /**
     * Shared instance. It adds no bytes, so combining it with other keys leaves their digest
     * unchanged.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
