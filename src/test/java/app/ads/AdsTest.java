/*
 * Robolectric tests that drive the ad managers end to end. setUp clears every shared ad unit and
 * the AdCounter, then builds a plain activity; loads complete when the main looper is idled, and
 * outcomes are read from container children, from the events FirebaseAnalytics.getLoggedEvents
 * recorded, and from the units' loaded state. The cases cover no fill, a native ad in its
 * container, how often the tool interstitial shows, the rewarded unlock of the merge quota, the
 * app-open ad's screen and age checks, and subscribers.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.StandInAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sysalor.pdf.ads.adImpl.admob.AdmobOpenAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads2.NativeAdController;
import app.ads.manager.BackAdManager;
import app.ads.manager.ConvertAdManager;
import app.ads.manager.ExitAdManager;
import app.ads.manager.HomeAdManager;
import app.ads.manager.OpenAdManager;
import app.ads.manager.PreviewAdManager;
import app.ads.manager.ResultAdManager;
import app.ads.manager.ScanAdManager;
import app.ads.manager.SplashAdManager;
import app.ads.manager.ToolAdManager;
import app.ads2.BackNativeAd;
import app.ads2.DialogSuccessNativeAd;
import app.ads2.ExitNativeAd;
import app.ads2.ExportSuccessNativeAd;
import app.ads2.FunctionSuccessInterstitialAd;
import app.ads2.HomeInterstitialAd;
import app.ads2.HomeNativeAd;
import app.ads2.IncentiveAd;
import app.ads2.ScanNativeAd;
import app.billing.SubscriptionConfig;
import app.core.AppPreferences;
import app.core.DateUtils;
import app.core.UsageTracker;
import app.dialog.AdCounter;
import app.unlock.UnlockKeys;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

/** The ad slots through their managers, on the Google Mobile Ads stand-in (no fill unless filled here). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A plain resumed activity, rebuilt in setUp, that hosts the containers and the full-screen
     * ads.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // The ad units are process singletons, and Robolectric keeps them from one test to the next.
        for (NativeAdController unit : Arrays.asList(HomeNativeAd.Companion.getInstance(), ExportSuccessNativeAd.Companion.getInstance(),
                DialogSuccessNativeAd.Companion.getInstance(), ExitNativeAd.Companion.getInstance(),
                BackNativeAd.Companion.getInstance(), ScanNativeAd.Companion.getInstance())) {
            // Destroyed before each test so that an ad loaded in an earlier test cannot fill a
            // container here.
            unit.destroy();
        }
        // The full-screen units are emptied by nulling their held ad, so no isLoaded or
        // isAdAvailable check passes on a leftover ad.
        HomeInterstitialAd.Companion.getInstance().setInterstitialAd(null);
        FunctionSuccessInterstitialAd.Companion.getInstance().setInterstitialAd(null);
        IncentiveAd.Companion.getInstance().rewardedAd = null;
        AdmobOpenAd.Companion.getInstance().appOpenAd = null;
        // Reset along with the units, since it too survives from one test to the next.
        AdCounter.adCounter = 0;
        // No fill by default; tests that need an ad call fillLoads(true) before loading.
        StandInAds.fillLoads(false);
        // setup takes the activity through create, start and resume, so it is in the foreground.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs the main-looper tasks due now; the tests call it after loadAd so the load results
        // land before any show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logged(String event) {
        // Counts how often one event name occurs among the logged analytics events; tests compare
        // the count before and after a call.
        return Collections.frequency(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents(), event);
    }

    /**
     * Starts a load in each of the ten managers, then idles once so all the loads finish together.
     */
    private static void loadAll() {
        SplashAdManager.INSTANCE.loadAd();
        ExitAdManager.INSTANCE.loadAd();
        ResultAdManager.INSTANCE.loadAd();
        HomeAdManager.INSTANCE.loadAd();
        ToolAdManager.INSTANCE.loadAd();
        PreviewAdManager.INSTANCE.loadAd();
        ConvertAdManager.INSTANCE.loadAd();
        OpenAdManager.INSTANCE.loadAd();
        BackAdManager.INSTANCE.loadAd();
        ScanAdManager.INSTANCE.loadAd();
        idle();
    }

    @Test
    public void withNoFillEverySlotShowsNothing() {
        loadAll();
        List<FrameLayout> containers = new ArrayList<>();
        // Six containers, one for each slot shown into a view below, so each slot is checked on
        // its own.
        for (int i = 0; i < 6; i++) {
            containers.add(new FrameLayout(activity));
        }
        SplashAdManager.INSTANCE.showAd(activity, containers.get(0));
        ExitAdManager.INSTANCE.showAd(activity, containers.get(1));
        HomeAdManager.INSTANCE.showAd(activity, containers.get(2));
        PreviewAdManager.INSTANCE.showAd(activity, containers.get(3));
        BackAdManager.INSTANCE.showAd(activity, containers.get(4));
        ScanAdManager.INSTANCE.showAd(activity, containers.get(5));
        ResultAdManager.INSTANCE.showAd(activity);
        ToolAdManager.INSTANCE.showAd(activity);
        ConvertAdManager.INSTANCE.showAd(activity, UnlockKeys.INSTANCE.getMergeKey());
        AdmobOpenAd.Companion.getInstance().showIfNeeded();
        // Two seconds of looper time let delayed tasks such as the load retries run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        for (FrameLayout container : containers) {
            assertEquals(0, container.getChildCount());
        }
        assertFalse(AppPreferences.instance.isAdLocked());
        // Each failed load was retried until the manager's limit; the rewarded slot went down its tiers.
        assertEquals(RewardedInterstitialSlot.ADMOB_DEF, ConvertAdManager.adType);
    }

    @Test
    public void homeNativeAdShowsInItsContainer() {
        // Loads succeed from here on, so the preview manager holds an ad when showAd runs.
        StandInAds.fillLoads(true);
        PreviewAdManager.INSTANCE.loadAd();
        idle();
        FrameLayout container = new FrameLayout(activity);
        PreviewAdManager.INSTANCE.showAd(activity, container);

        // One child, the inflated layout, whose adContainer view is the NativeAdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.findViewById(R.id.adContainer) instanceof NativeAdView);
    }

    @Test
    public void toolInterstitialShowsOnFirstAndEverySixthCallAfter() {
        StandInAds.fillLoads(true);
        ToolAdManager.INSTANCE.loadAd();
        idle();
        List<Integer> shownAt = new ArrayList<>();
        // Seven calls; a rise in the show event's count marks a call that displayed an ad,
        // expected on calls 1 and 7, six calls apart.
        for (int call = 1; call <= 7; call++) {
            int before = logged("首页插屏广告_展示");
            ToolAdManager.INSTANCE.showAd(activity);
            // A shown ad is dismissed, and the manager loads the next one.
            idle();
            if (logged("首页插屏广告_展示") > before) {
                shownAt.add(call);
            }
        }
        assertEquals(Arrays.asList(1, 7), shownAt);
    }

    @Test
    public void rewardedAdUnlocksTheMergeQuota() {
        AppPreferences prefs = AppPreferences.instance;
        prefs.setAdLock(false);
        // A first use today with two uses already counted leaves the merge quota spent, as the
        // assertFalse checks before any ad.
        prefs.setPdfMergeFirstUsageDate(DateUtils.instance.getTodayDate());
        prefs.setPdfMergeUsageCount(2);
        assertFalse(UsageTracker.instance.checkPdfMergeQuota());

        StandInAds.fillLoads(true);
        ConvertAdManager.INSTANCE.loadAd();
        idle();
        // Checked first, so that a failure further down points at the unlock rather than the load.
        assertTrue(ConvertAdManager.INSTANCE.isAdReady());
        ConvertAdManager.INSTANCE.showAd(activity, UnlockKeys.INSTANCE.getMergeKey());

        // Showing the rewarded ad with the merge key made the quota check pass again.
        assertTrue(UsageTracker.instance.checkPdfMergeQuota());
    }

    @Test
    public void appOpenAdShowsWhenFreshButNotOverTheStartPage() {
        StandInAds.fillLoads(true);
        OpenAdManager.INSTANCE.loadAd();
        idle();
        AdmobOpenAd openAd = AdmobOpenAd.Companion.getInstance();
        int before = logged("开屏广告_展示成功");

        // StartPageActivity is the screen in front, and the show event count stays unchanged.
        Robolectric.buildActivity(StartPageActivity.class).setup();
        openAd.showIfNeeded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before, logged("开屏广告_展示成功"));

        // A plain activity is now in front, so the same ad shows once.
        Robolectric.buildActivity(Activity.class).setup();
        openAd.showIfNeeded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before + 1, logged("开屏广告_展示成功"));

        // The next ad was loaded on dismissal; four hours on, it is stale.
        assertTrue(openAd.isAdAvailable());
        // loadTime is in ms: 4 × 3,600,000 = 14,400,000 ms earlier.
        openAd.loadTime -= 4 * 3600_000L;
        assertFalse(openAd.isAdAvailable());
    }

    @Test
    public void subscribersSeeNoAds() {
        // Subscribed before loadAll, so the loads still run while every show is held back.
        SubscriptionConfig.INSTANCE.setGooglePlaySub(true);
        StandInAds.fillLoads(true);
        loadAll();
        FrameLayout container = new FrameLayout(activity);
        PreviewAdManager.INSTANCE.showAd(activity, container);
        ToolAdManager.INSTANCE.showAd(activity);
        ResultAdManager.INSTANCE.showAd(activity);
        ConvertAdManager.INSTANCE.showAd(activity, UnlockKeys.INSTANCE.getMergeKey());
        AdmobOpenAd.Companion.getInstance().showIfNeeded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Every ad loaded, none was shown (a shown full-screen ad is used up).
        assertEquals(0, container.getChildCount());
        assertTrue(HomeInterstitialAd.Companion.getInstance().isLoaded());
        assertTrue(FunctionSuccessInterstitialAd.Companion.getInstance().isLoaded());
        assertTrue(ConvertAdManager.INSTANCE.isAdReady());
        assertTrue(AdmobOpenAd.Companion.getInstance().isAdAvailable());
        assertFalse(AppPreferences.instance.isAdLocked());
    }

    /** The app-open ad goes by the screen's simple name; the app's start page isn't in the build yet. */
    public static class StartPageActivity extends Activity {
    }
}
