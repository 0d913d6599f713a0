/*
 * Robolectric checks of BillingManager against the test BillingClient: prices for the week, month
 * and year plans, a purchase that fails when no test purchase is set, and a test purchase that is
 * restored as a subscription. Each test starts from cleared singletons and a freshly bound store.
 * startBillingScreen opens a screen that asks for a restore and then drains the main looper.
 * purchase calls purchaseSku with callbacks that log into results, so the assertions read what the
 * flow reported and in what order.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.obsavel.videoeditor.billing.BillingClientLifecycle;
import com.sysalor.common.billing.AbstractGPBillingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppPreferences;
import app.core.DateUtils;
import app.core.UsageTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    /**
     * Product IDs used as SKUs; only WEEK is also written into SubscriptionConfig in setUp.
     */
    private static final String WEEK = "pdf.week.2.99";
    private static final String MONTH = "pdf.month.3.99";
    private static final String YEAR = "pdf.year.14.99_3";
    /**
     * Callback log filled by purchase; JUnit makes a new instance for each test method, so every
     * test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    /** A billing screen that restores the subscription state once billing connects. */
    public static class RestoringActivity extends AbstractGPBillingActivity {
        @Override
        public boolean shouldRestorePurchases() {
            return true;
        }

        @Override
        public void payForOrder(String orderId, String productId, long purchaseTime, String purchaseToken, Function0<Unit> fail) {
        }
    }

    @Before
    public void setUp() {
        // Clears a test purchase left by an earlier test, so a purchase ends in the fail callback
        // unless the test sets one again.
        BillingClient.setTestPurchase(null);
        // Both singletons are dropped so that getInstance builds fresh objects bound to this
        // test's application.
        BillingClientLifecycle.instance = null;
        BillingManager.instance = null;
        // Binds the store to this test's application before any preference is read.
        KeyValueStore.store.init(RuntimeEnvironment.getApplication());
        // Only the week ID comes from config; month and year are blanked, yet the first test still
        // expects prices for MONTH and YEAR.
        SubscriptionConfig.INSTANCE.setOrdinaryWeek(WEEK);
        SubscriptionConfig.INSTANCE.setOrdinaryMonth("");
        SubscriptionConfig.INSTANCE.setOrdinaryYear("");
    }

    private static RestoringActivity startBillingScreen() {
        RestoringActivity activity = Robolectric.buildActivity(RestoringActivity.class).setup().get();
        // Idling runs the callbacks queued during setup, such as the billing connection and the
        // restore, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void purchase(RestoringActivity activity, String sku) {
        // The first lambda is the failure callback and the second is the success callback with the
        // order fields; each adds one entry to results.
        BillingManager.getInstance().purchaseSku(activity, sku, () -> {
            results.add("failed");
            return Unit.INSTANCE;
        }, (orderId, productId, purchaseTime, purchaseToken) -> {
            results.add("paid " + productId);
            return Unit.INSTANCE;
        });
        // Drains the looper so that whichever callback fires has run before purchase returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConfigsAndThePackagesPlansAreListedWithPrices() {
        startBillingScreen();
        assertEquals("$2.99", BillingManager.getInstance().getSkuDetail(WEEK));
        assertEquals("$3.99", BillingManager.getInstance().getSkuDetail(MONTH));
        assertEquals("$14.99", BillingManager.getInstance().getSkuDetail(YEAR));
    }

    @Test
    public void aPurchaseFlowEndsUnpaidAndVipStaysOff() {
        purchase(startBillingScreen(), MONTH);
        assertEquals(Collections.singletonList("failed"), results);
        assertFalse(SubscriptionConfig.INSTANCE.isGooglePlaySub());
    }

    @Test
    public void aTestSetPurchaseIsRestoredAsVipAndLiftsTheQuota() {
        // With two uses recorded today and the ad lock off, the image-to-PDF quota is spent, so
        // the check below reads false before any subscription exists.
        AppPreferences.instance.setImageToPdfFirstUsageDate(DateUtils.instance.getTodayDate());
        AppPreferences.instance.setImageToPdfUsageCount(2);
        AppPreferences.instance.setAdLock(false);
        startBillingScreen();
        assertFalse(UsageTracker.instance.checkImageToPdfQuota());

        BillingClient.setTestPurchase(YEAR);
        // The purchase is launched from a second screen now that the test purchase is set, and the
        // success callback reports YEAR.
        purchase(startBillingScreen(), YEAR);
        assertEquals(Collections.singletonList("paid " + YEAR), results);
        // A third start runs the restore with the test purchase present, which sets the
        // subscription flag; the quota check then passes despite the two recorded uses.
        startBillingScreen();
        assertTrue(SubscriptionConfig.INSTANCE.isGooglePlaySub());
        assertTrue(UsageTracker.instance.checkImageToPdfQuota());
    }
}
