/*
 * Wraps an activity-result contract that takes and returns Unit, so a launch carries no input and
 * delivers no data. The static helper lets callers omit the callback by setting bit 0 of mask.
 */
package app.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import result.LauncherBase;

public final class VoidLauncher extends LauncherBase<Unit, Unit> {
    public VoidLauncher(ActivityResultCaller caller) {
        super(caller, new VoidContract());
        Intrinsics.checkNotNullParameter(caller, "caller");
    }

    // Uses the empty callback when bit 0 of the mask is set
    public static void launch(VoidLauncher launcher, ActivityResultCallback callback, int mask, Object marker) {
        launcher.launch((mask & 1) != 0 ? (unit -> emptyCallback(unit)) : callback);
    }

    /**
     * No-op target for the default callback, so a launch without a caller-supplied callback still
     * has something to call.
     */
    public static final void emptyCallback(Unit it) {
    }

    public final void launch(ActivityResultCallback<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null input is passed because the contract's input type is Unit, so there is nothing to
        // send.
        this.launchContract((Unit) null, callback);
    }
}
