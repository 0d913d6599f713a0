/*
 * Requests a single runtime permission and routes the answer to one of three callbacks. On a
 * grant, onGranted runs. On a denial where the platform asks for a rationale and an onRationale
 * callback exists, only that callback runs. Every other denial reaches onDenied, which receives
 * the VoidLauncher built in the constructor so it can start a follow-up launch.
 */
package app.launcher;

import androidx.activity.result.ActivityResultCaller;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import result.Callback;
import result.LauncherBase;
import result.PermissionDenied;
import result.PermissionUtils;

public final class PermissionLauncher extends LauncherBase<String, Boolean> {
    public final ActivityResultCaller caller;
    public final VoidLauncher voidLauncher;

    public PermissionLauncher(ActivityResultCaller caller) {
        super(caller, new RequestPermission());
        Intrinsics.checkNotNullParameter(caller, "caller");
        this.caller = caller;
        this.voidLauncher = new VoidLauncher(caller);
    }

    /**
     * Bit 8 of mask drops onRationale. The request then behaves as if no rationale handler
     * existed, and denials go straight to onDenied.
     */
    public static void request(PermissionLauncher launcher, String permission, Callback onGranted, PermissionDenied onDenied, Callback onRationale, int mask, Object marker) {
        if ((mask & 8) != 0) {
            onRationale = null;
        }
        launcher.request(permission, onGranted, onDenied, onRationale);
    }

    public final void request(String permission, Callback onGranted, PermissionDenied<VoidLauncher> onDenied, Callback onRationale) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        this.launchContract(permission, (it) -> {
            Intrinsics.checkNotNullParameter(onGranted, "$onGranted");
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(permission, "$permission");
            Intrinsics.checkNotNullParameter(onDenied, "$onDenied");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it) {
                onGranted.invoke();
            } else {
                // Asks PermissionUtils, using the stored caller, whether a rationale should be
                // shown for this permission. If not, or if onRationale is null, execution falls
                // through to onDenied.
                if (PermissionUtils.shouldShowRationale(this.caller, permission)) {
                    // handled becomes Unit only after onRationale has run. A non-null value is
                    // what makes the early return skip onDenied.
                    Unit handled = null;
                    if (onRationale == null) {
                        handled = null;
                    } else {
                        onRationale.invoke();
                        handled = Unit.INSTANCE;
                    }

                    if (handled != null) {
                        return;
                    }
                }

                onDenied.handle(this.voidLauncher);
            }

        });
    }
}
