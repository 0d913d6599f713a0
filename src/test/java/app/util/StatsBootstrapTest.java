package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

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
import org.robolectric.annotation.Config;

import app.tracker.BillingTracker;
import network.AppInfo;
import network.HttpClient;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import statistics.LocalStore;
import statsserver.StatsServer;
import storage.KeyValueStore;

// com.sysalor.pdf.App doesn't compile yet: a plain Application, and the test makes App's stats calls.
// ReLinker is instrumented so that its System.loadLibrary is Robolectric's no-op, as for Android's own
// code: MMKV here is the stand-in, with no native library to load.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsBootstrapTest {

    private Application app;
    private StatsServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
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
        server = new StatsServer(URI.create(app.getString(R.string.stats_base_url)).getPort());
        server.start();
    }

    /** A start of the app in a new process: App.onCreate's stats calls, then the start page's. */
    private void startApp() {
        BillingTracker.instance = null;
        AppInfo.INSTANCE = new AppInfo();
        HttpClient.instance = null;
        LocalStore.store = null;
        StatsBootstrap.sessionStarted = false;
        StatsBootstrap.deviceId = "";
        KeyValueStore.store.init(app);
        StatsBootstrap.init(app, false);
        StatsBootstrap.getDeviceId(app, false);
        StatsBootstrap.startIfOnline();
        StatsBootstrap.setUserId("user_open");
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void startRegistersTheDevice() throws Exception {
        startServer();
        startApp();

        List<StatsServer.Received> registrations = server.await(StatsServer.REGISTER, 5000);
        assertEquals(1, registrations.size());
        String uuid = StatsBootstrap.getDeviceId(app, false);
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
        for (int i = 0; i < 4; i++) {
            StatsBootstrap.setUserId("首页插屏广告_" + i);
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
        StatsBootstrap.recordEvent("GPA.3345-1", "pdf.month.3.99", 1700000000000L, "token-1");

        List<StatsServer.Received> reports = server.await(StatsServer.PURCHASE, 5000);
        assertEquals(1, reports.size());
        assertEquals("GPA.3345-1", reports.get(0).params.get("orderId"));
        assertEquals("pdf.month.3.99", reports.get(0).params.get("productId"));
    }

    @Test
    public void reportsMadeWhileTheServerIsDownAreSentOnTheNextStart() throws Exception {
        startApp();
        for (int i = 0; i < 4; i++) {
            StatsBootstrap.setUserId("退出原生广告_" + i);
        }
        waitUntil(() -> !BillingTracker.getInstance().reporting);
        // the app goes to the background: its activity stops
        Robolectric.buildActivity(Activity.class).setup().stop();

        startServer();
        startApp();

        assertEquals(1, server.await(StatsServer.REGISTER, 5000).size());
        List<StatsServer.Received> reports = server.await(StatsServer.EVENTS, 5000);
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).params.get("eventData").contains("\"name\":\"退出原生广告_3\""));
    }
}
