/*
 * Robolectric checks of two view helpers hosted by a ComponentActivity. The first is a debounced
 * click listener that drops a second tap inside its interval. The second is a PermissionLauncher
 * whose denied callback receives a launcher for the app's settings page. Host creates its
 * PermissionLauncher as a field, so it already exists when setup runs the activity's lifecycle.
 */
package x3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.launcher.PermissionLauncher;
import app.launcher.VoidLauncher;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickAndPermissionTest {

    public static class Host extends ComponentActivity {
        final PermissionLauncher permissions = new PermissionLauncher(this);
    }

    @Test
    public void secondTapWithinTheIntervalIsIgnored() {
        View view = new View(Robolectric.buildActivity(Host.class).setup().get());
        AtomicInteger clicks = new AtomicInteger();
        // The $default bridge takes a bitmask of the arguments left at their defaults. Mask 1
        // marks the first one, the interval, so the 0L passed is ignored and DEFAULT_INTERVAL
        // applies.
        ViewExtensions.setDebouncedClick$default(view, 0L, v -> { clicks.incrementAndGet(); return Unit.INSTANCE; }, 1, null);
        view.performClick();
        // Comes at the same clock time as the first tap, so it is dropped.
        view.performClick();
        // Moving the clock forward by a full interval lets the third tap count, which makes two
        // clicks in total.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ViewExtensions.DEFAULT_INTERVAL));
        view.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void deniedPermissionHandsOnTheSettingsLauncher() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The granted callback does nothing. The denied callback launches the settings launcher it
        // is given, again through a $default bridge with mask 1.
        host.permissions.request("android.permission.CAMERA", () -> { },
                (VoidLauncher settings) -> VoidLauncher.launch(settings, null, 1, null), null);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // Feeds back a denial for the request the launcher made, using that request's own code and
        // permissions.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The denial leads to the app-details settings screen for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + host.getPackageName(), opened.getDataString());
    }
}
