/*
 * Starts activities through the androidx activity-result API and hands the result code and
 * returned Intent to a two-argument callback. Callers can pass a ready Intent or an Activity class
 * plus optional extras. The class form builds the Intent from the launcher's context and then
 * takes the same Intent path.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.internal.Intrinsics;

import result.ActivityResultCallback;
import result.IntentBuilder;
import result.LauncherBase;

public final class ActivityLauncher extends LauncherBase<Intent, ActivityResult> {

    public ActivityLauncher(ActivityResultCaller caller) {
        super(caller, new StartActivityForResult());
        Intrinsics.checkNotNullParameter(caller, "caller");
    }

    /**
     * Bit 2 of mask forces bundle to null and bit 4 forces options to null. For example, mask 6
     * launches clazz with neither extras nor options, while mask 0 uses the values as passed.
     */
    public static void launch$default(final ActivityLauncher launcher, final Class clazz, Bundle bundle, ActivityOptionsCompat options, final ActivityResultCallback onActivityResult, final int mask, final Object marker) {
        if ((mask & 2) != 0) {
            bundle = null;
        }

        if ((mask & 4) != 0) {
            options = null;
        }

        launcher.launch(clazz, bundle, options, onActivityResult);
    }

    public final void launch(final Intent intent, final ActivityOptionsCompat options, final ActivityResultCallback<Integer, Intent> onActivityResult) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(onActivityResult, "onActivityResult");
        // The ActivityResult is split into its result code and data Intent, which is the shape
        // ActivityResultCallback expects.
        this.launchWithOptions(intent, options, (result) -> {
            Intrinsics.checkNotNullParameter(onActivityResult, "$onActivityResult");
            onActivityResult.onResult(result.getResultCode(), result.getData());
        });
    }

    public final <T extends Activity> void launch(final Class<T> clazz, final Bundle data, final ActivityOptionsCompat options, final ActivityResultCallback<Integer, Intent> onActivityResult) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(onActivityResult, "onActivityResult");
        // The context comes from LauncherBase and is checked for null before IntentBuilder uses it
        // to target clazz with the given data.
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intent intent = IntentBuilder.build(context, clazz, data);
        this.launch(intent, options, onActivityResult);
    }
}
