package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import statsserver.StatsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the app starts under Robolectric as Android starts it — the
 * manifest's Application first, then the launcher activity — with the backend and statistics
 * replacements running; the main looper runs until each next screen opens, and every activity
 * reached is printed with the texts it shows. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.start(
                new URL(app.getString(R.string.backend_base_url)).getPort(), new File(BackendServer.SETTINGS));
        StatsServer stats = new StatsServer(new URL(app.getString(R.string.stats_base_url)).getPort());
        stats.start();
        try {
            System.out.println("Application: " + app.getClass().getName());
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screens = 0; next != null && screens < 5; screens++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                next = runUntilNextScreen(app);
                print(activity);
            }
        } finally {
            stats.stop();
            backend.stop();
        }
    }

    /** Runs the main looper (and its clock) until an activity starts another one, for 10 s at most. */
    private static Intent runUntilNextScreen(Application app) throws InterruptedException {
        for (int step = 0; step < 100; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
