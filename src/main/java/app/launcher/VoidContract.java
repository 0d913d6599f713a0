package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

/**
 * Opens this app's details page in the system settings, where a denied permission can be granted;
 * it carries nothing in or out.
 */
public final class VoidContract extends ActivityResultContract<Unit, Unit> {
    @Override
    public Intent createIntent(Context context, Unit input) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    @Override
    public Unit parseResult(int resultCode, Intent intent) {
        return Unit.INSTANCE;
    }
}
