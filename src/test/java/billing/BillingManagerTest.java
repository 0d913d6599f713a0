package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.obsavel.videoeditor.billing.BillingClientLifecycle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.SubscriptionConfig;
import billing.listener.BillingCallback;
import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private AppCompatActivity activity;
    private BillingManager helper;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        BillingClient.setTestPurchase(null);
        BillingClientLifecycle.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeyValueStore.store.init(activity);
        SubscriptionConfig.INSTANCE.setOrdinaryMonth("pdf.month.3.99");
        SubscriptionConfig.INSTANCE.setOrdinaryYear("pdf.year.14.99_3");
        helper = new BillingManager(() -> Arrays.asList(SubscriptionConfig.INSTANCE.getOrdinaryMonth(),
                SubscriptionConfig.INSTANCE.getOrdinaryYear(), "unpriced"), null, null, null);
        helper.observe(activity, activity);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BillingCallback recorder() {
        return new BillingCallback() {
            @Override
            public void onSuccess(String orderId, String sku, long purchaseTime, String purchaseToken) {
                results.add("paid " + sku + " " + orderId);
            }

            @Override
            public void onFailure() {
                results.add("failed");
            }
        };
    }

    @Test
    public void skusOfTheConfigAreListedWithPrices() {
        helper.querySkuDetails(activity, () -> results.add("loaded"));
        idle();
        assertEquals(Arrays.asList("loaded"), results);
        assertEquals("$3.99", helper.getPrice("pdf.month.3.99"));
        assertEquals("$14.99", helper.getPrice("pdf.year.14.99_3"));
        assertNull(helper.getPrice("unpriced"));
    }

    @Test
    public void purchaseFlowEndsUnpaid() {
        helper.launchPurchaseFlow(activity, "pdf.month.3.99", recorder());
        idle();
        assertEquals(Arrays.asList("failed"), results);
        assertFalse(SubscriptionConfig.INSTANCE.isGooglePlaySub());
    }

    @Test
    public void testPurchaseIsPaidAcknowledgedAndOwned() {
        BillingClient.setTestPurchase("pdf.year.14.99_3");
        helper.launchPurchaseFlow(activity, "pdf.year.14.99_3", recorder());
        idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("paid pdf.year.14.99_3 GPA."));
        helper.setOwnedPurchaseListener(new billing.listener.OwnedPurchaseListener() {
            @Override
            public void onOwnedPurchase(com.android.billingclient.api.Purchase purchase) {
                results.add("owned " + purchase.getSku() + " " + purchase.isAcknowledged());
            }

            @Override
            public void onNoOwnedPurchases() {
                results.add("none");
            }
        });
        idle();
        assertEquals("owned pdf.year.14.99_3 true", results.get(1));
    }
}
