package app.launcher;

import androidx.activity.result.ActivityResultCaller;

import checks.NullChecks;

import contract.PermissionContract;

import lang.Unit;

import result.Callback;
import result.LauncherBase;
import result.PermissionDenied;
import result.PermissionUtils;

public final class PermissionLauncher extends LauncherBase<String, Boolean> {
    public final ActivityResultCaller caller;
    /**
     * Built on the same caller and handed to onDenied, so a denial handler can launch a follow-up.
     */
    public final VoidLauncher voidLauncher;

    public PermissionLauncher(ActivityResultCaller caller) {
        super(caller, new PermissionContract());
        NullChecks.checkNotNullParameter(caller, "caller");
        this.caller = caller;
        this.voidLauncher = new VoidLauncher(caller);
    }

    public static void request$default(PermissionLauncher launcher, String permission, Callback onGranted, PermissionDenied onDenied, Callback onRationale, int mask, Object marker) {
        // Only bit value 8 resets an argument here; the other arguments are passed through as
        // given.
        if ((mask & 8) != 0) {
            onRationale = null;
        }
        launcher.request(permission, onGranted, onDenied, onRationale);
    }

    public final void request(String permission, Callback onGranted, PermissionDenied<VoidLauncher> onDenied, Callback onRationale) {
        NullChecks.checkNotNullParameter(permission, "permission");
        NullChecks.checkNotNullParameter(onGranted, "onGranted");
        NullChecks.checkNotNullParameter(onDenied, "onDenied");
        this.launchContract(permission, (it) -> {
            NullChecks.checkNotNullParameter(onGranted, "$onGranted");
            NullChecks.checkNotNullParameter(this, "this$0");
            NullChecks.checkNotNullParameter(permission, "$permission");
            NullChecks.checkNotNullParameter(onDenied, "$onDenied");
            NullChecks.checkNotNullValue(it, "it");
            if (it) {
                onGranted.invoke();
            } else {
                // The rationale path applies only when the platform asks for it and onRationale is
                // supplied.
                if (PermissionUtils.shouldShowRationale(this.caller, permission)) {
                    Unit handled = null;
                    if (onRationale == null) {
                        handled = null;
                    } else {
                        onRationale.invoke();
                        handled = Unit.INSTANCE;
                    }

                    // When onRationale ran, onDenied is skipped; with no onRationale, denial falls
                    // through to onDenied.
                    if (handled != null) {
                        return;
                    }
                }

                onDenied.handle(this.voidLauncher);
            }

        });
    }
}
