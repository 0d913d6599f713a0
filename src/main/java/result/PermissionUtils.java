package result;

import android.app.Activity;

import androidx.activity.result.ActivityResultCaller;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Whether the platform asks to explain the permission before asking again (it was denied once,
     * not with "don't ask again").
     */
    public static boolean shouldShowRationale(ActivityResultCaller caller, String permission) {
        if (caller instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) caller, permission);
        }
        if (caller instanceof Fragment) {
            return ((Fragment) caller).shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }
}
