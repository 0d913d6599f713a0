package result;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

/**
 * Registers one contract on the caller (an activity or fragment, so it must be built before the
 * caller starts: as a field) and hands each result to the callback given with the launch.
 */
public class LauncherBase<I, O> {
    private final ActivityResultCaller caller;
    private final ActivityResultLauncher<I> launcher;
    private ActivityResultCallback<O> callback;

    public LauncherBase(ActivityResultCaller caller, ActivityResultContract<I, O> contract) {
        this.caller = caller;
        this.launcher = caller.registerForActivityResult(contract, result -> {
            ActivityResultCallback<O> current = this.callback;
            this.callback = null;
            if (current != null) {
                current.onActivityResult(result);
            }
        });
    }

    /**
     * The activity itself, or the fragment's context (null while the fragment is not attached).
     */
    public final Context getContext() {
        if (caller instanceof Activity) {
            return (Activity) caller;
        }
        if (caller instanceof Fragment) {
            return ((Fragment) caller).getContext();
        }
        return null;
    }

    public final void launchWithOptions(I input, ActivityOptionsCompat options, ActivityResultCallback<O> callback) {
        this.callback = callback;
        launcher.launch(input, options);
    }

    public final void launchContract(I input, ActivityResultCallback<O> callback) {
        launchWithOptions(input, null, callback);
    }
}
