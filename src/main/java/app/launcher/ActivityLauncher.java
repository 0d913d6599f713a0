package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;

import checks.NullChecks;

import compat.LaunchOptions;

import contract.ActivityContract;

import result.IntentBuilder;
import result.LauncherBase;
import result.ResultListener;

public final class ActivityLauncher extends LauncherBase<Intent, ActivityResult> {

    public ActivityLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityContract());
        NullChecks.checkNotNullParameter(caller, "caller");
    }

    public static void launchActivity$default(final ActivityLauncher launcher, final Class clazz, Bundle bundle, LaunchOptions options, final ResultListener onActivityResult, final int mask, final Object marker) {
        // Bit values 2 and 4 reset bundle and options to null; no other argument has a default.
        if ((mask & 2) != 0) {
            bundle = null;
        }

        if ((mask & 4) != 0) {
            options = null;
        }

        launcher.launchActivity(clazz, bundle, options, onActivityResult);
    }

    /**
     * options may be null; intent and onActivityResult may not.
     */
    public final void launch(final Intent intent, final LaunchOptions options, final ResultListener<Integer, Intent> onActivityResult) {
        NullChecks.checkNotNullParameter(intent, "intent");
        NullChecks.checkNotNullParameter(onActivityResult, "onActivityResult");
        // Splits the ActivityResult into its result code and data intent, which may be null.
        this.launchWithOptions(intent, options, (result) -> {
            NullChecks.checkNotNullParameter(onActivityResult, "$onActivityResult");
            onActivityResult.onResult(result.getResultCode(), result.getData());
        });
    }

    public final <T extends Activity> void launchActivity(final Class<T> clazz, final Bundle data, final LaunchOptions options, final ResultListener<Integer, Intent> onActivityResult) {
        NullChecks.checkNotNullParameter(clazz, "clazz");
        NullChecks.checkNotNullParameter(onActivityResult, "onActivityResult");
        // The intent is built from the caller's context, so one must be available when this is
        // called.
        Context context = this.getContext();
        NullChecks.checkNotNullValue(context, "context");
        // data may be null, giving an intent with no extras.
        Intent intent = IntentBuilder.build(context, clazz, data);
        this.launch(intent, options, onActivityResult);
    }
}
