/*
 * Produces one Glide cache Key per package, taken from the installed versionCode, so cached
 * entries keyed on it differ once the version changes. getSignature checks the shared map first.
 * On a miss it builds a key through createSignature and keeps whichever key reached the map first.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    private static final String TAG = "AppVersionSignature";
    // One signature per package name
    public static final ConcurrentMap<String, Key> cache =
            new ConcurrentHashMap<>();

    public static PackageInfo getPackageInfo(Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
            // Returning null makes getVersion fall back to a random UUID.
            return null;
        }
    }

    public static String getVersion(PackageInfo info) {
        // Example: versionCode 42 gives "42". Without a PackageInfo a random UUID is used instead,
        // which differs in each process that falls back.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key result = cache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // putIfAbsent settles a race. If another thread stored a key first, that key is
            // returned and this one is discarded, so callers share one key per package.
            Key preexisting = cache.putIfAbsent(packageName, result);
            if (preexisting != null) {
                result = preexisting;
            }
        }
        return result;
    }

    public static Key createSignature(Context context) {
        PackageInfo info = getPackageInfo(context);
        String version = getVersion(info);
        return new ObjectKey(version);
    }
}
