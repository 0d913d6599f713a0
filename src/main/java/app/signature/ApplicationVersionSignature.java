/*
 * Glide key that pairs the cached version key with the current night-mode bits, so the same app
 * version gives different cache keys in light and dark mode. obtain builds one from a Context. The
 * digest, equals and hashCode each combine both parts.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A key that combines the application version signature with the current night mode.
 */
public final class ApplicationVersionSignature implements Key {
    public final int nightMode;
    public final Key versionKey;

    public ApplicationVersionSignature(int nightMode, Key versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }

    public static Key obtain(Context context) {
        Key versionKey = AppVersionSignature.getSignature(context);
        // The mask keeps only the night bits of uiMode, so values such as UI_MODE_NIGHT_YES and
        // UI_MODE_NIGHT_NO differ while other uiMode bits are ignored.
        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return new ApplicationVersionSignature(nightMode, versionKey);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        versionKey.updateDiskCacheKey(messageDigest);
        // Night mode is written as 4 big-endian bytes after the version key's bytes. Changing this
        // order changes every disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ApplicationVersionSignature) {
            ApplicationVersionSignature other = (ApplicationVersionSignature) o;
            return nightMode == other.nightMode && versionKey.equals(other.versionKey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal keys hash alike.
        return Util.hashCode(versionKey, nightMode);
    }
}
