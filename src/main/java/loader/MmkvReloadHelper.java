package loader;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Loads a native library for MMKV through ReLinker, which unpacks it from the APK when the system
 * loader can't find it.
 */
public final class MmkvReloadHelper {

    public static void reload(final Context context, final String libName) {
        ReLinker.loadLibrary(context, libName);
    }
}
