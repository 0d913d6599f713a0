/*
 * Robolectric checks that the statistics client started by App.onCreate registers the device and
 * reports events and purchases to a local StatsServer. A further check covers reports made while
 * the server is unreachable, which are kept for the next start. setUp grants storage once.
 * startApp resets every static the client holds and runs App.onCreate plus the start page, so one
 * test can start the app twice. Each test waits with server.await for the kind of request it
 * expects, and tearDown stops any server a test started.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import java.net.URI;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tracker.BillingTracker;
import com.sysalor.pdf.App;
import com.sysalor.pdf.activity.StartPageActivity;
import network.AppInfo;
import network.HttpClient;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import statistics.LocalStore;
import statsserver.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class StatsBootstrapTest {

    private App app;
    /**
     * Stays null until startServer runs, hence the check in tearDown.
     */
    private StatsServer server;

    /** Storage granted: the stats SDK starts only with it (each start below runs App.onCreate anew). */
    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The stats server replacement at the address the app's settings name. */
    private void startServer() throws Exception {
        // The port is read from stats_base_url so the server listens where the app sends its
        // requests; only the port part of the address is used.
        server = new StatsServer(URI.create(app.getString(R.string.stats_base_url)).getPort());
        server.start();
    }

    /** A start of the app in a new process: its statics fresh, App.onCreate, then the start page. */
    private void startApp() {
        BillingTracker.instance = null;
        AppInfo.INSTANCE = new AppInfo();
        HttpClient.instance = null;
        LocalStore.store = null;
        // With sessionStarted false and deviceId empty, onCreate begins a new session, and
        // getDeviceId does not reuse the previous start's in-memory value.
        StatsBootstrap.sessionStarted = false;
        StatsBootstrap.deviceId = "";
        // onCreate runs again on the same Application object; only the resets above make it behave
        // like a first start.
        app.onCreate();
        Robolectric.buildActivity(StartPageActivity.class).setup();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Polls up to 100 times at 50 ms intervals, about 5 s in all; on timeout it returns
        // quietly and the caller's own assert reports the failure.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startRegistersTheDevice() throws Exception {
        startServer();
        startApp();

        List<StatsServer.Received> registrations = server.await(StatsServer.REGISTER, 5000);
        // Exactly one registration request is expected per start.
        assertEquals(1, registrations.size());
        String uuid = StatsBootstrap.getDeviceId(app, false);
        // The uuId parameter must equal the ID the client keeps locally.
        assertEquals(uuid, registrations.get(0).params.get("uuId"));
        assertTrue(server.isRegistered(uuid));
        // the reply counts as a success, so the next start doesn't register again
        waitUntil(LocalStore::isDeviceRegistered);
        assertTrue(LocalStore.isDeviceRegistered());
    }

    @Test
    public void eventsAreReported() throws Exception {
        startServer();
        startApp();
        // Four probes are added after the start, and the one report the server receives must still
        // include a user_open event.
        for (int i = 0; i < 4; i++) {
            StatsBootstrap.addProbe("首页插屏广告_" + i);
        }

        List<StatsServer.Received> reports = server.await(StatsServer.EVENTS, 5000);
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).params.get("eventData").contains("\"name\":\"user_open\""));
        assertEquals(StatsBootstrap.getDeviceId(app, false), reports.get(0).params.get("uuId"));
    }

    @Test
    public void purchaseIsReported() throws Exception {
        startServer();
        startApp();
        // The arguments are the order ID, product ID, purchase time in milliseconds and purchase
        // token; the server sees orderId and productId as request parameters.
        StatsBootstrap.recordEvent("GPA.3345-1", "pdf.month.3.99", 1700000000000L, "token-1");

        List<StatsServer.Received> reports = server.await(StatsServer.PURCHASE, 5000);
        assertEquals(1, reports.size());
        assertEquals("GPA.3345-1", reports.get(0).params.get("orderId"));
        assertEquals("pdf.month.3.99", reports.get(0).params.get("productId"));
    }

    @Test
    public void reportsMadeWhileTheServerIsDownAreSentOnTheNextStart() throws Exception {
        // No server is running yet, so neither the registration nor these reports can be delivered
        // during this start.
        startApp();
        for (int i = 0; i < 4; i++) {
            StatsBootstrap.addProbe("退出原生广告_" + i);
        }
        // Waits for the tracker's send attempt to end, so the stop below comes after the failed
        // delivery.
        waitUntil(() -> !BillingTracker.getInstance().reporting);
        // the app goes to the background: its activity stops
        Robolectric.buildActivity(Activity.class).setup().stop();

        // On the second start the server is up: the device registers once, and the events kept
        // from before go out in one report that includes the last probe.
        startServer();
        startApp();

        assertEquals(1, server.await(StatsServer.REGISTER, 5000).size());
        List<StatsServer.Received> reports = server.await(StatsServer.EVENTS, 5000);
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).params.get("eventData").contains("\"name\":\"退出原生广告_3\""));
    }
}
