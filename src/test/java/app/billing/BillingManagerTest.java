package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.obsavel.videoeditor.billing.BillingClientLifecycle;
import com.sysalor.common.billing.PurchaseCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import storage.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private static final String MONTH = "pdf.month.3.99";
    private static final String YEAR = "pdf.year.14.99_3";
    private final List<String> results = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        BillingClient.setTestPurchase(null);
        BillingClientLifecycle.instance = null;
        BillingManager.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KeyValueStore.store.init(activity);
        SubscriptionConfig.INSTANCE.setOrdinaryWeek("pdf.week.1.99");
        SubscriptionConfig.INSTANCE.setOrdinaryMonth(MONTH);
        SubscriptionConfig.INSTANCE.setOrdinaryYear(YEAR);
        BillingManager.getInstance().init(activity);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void purchase(String sku) {
        BillingManager.getInstance().purchaseSku(activity, sku, () -> {
            results.add("failed");
            return Unit.INSTANCE;
        }, (orderId, productId, purchaseTime, purchaseToken) -> {
            results.add("paid " + productId);
            return Unit.INSTANCE;
        });
        idle();
    }

    @Test
    public void theConfigsPlansAreListedWithPrices() {
        BillingManager.getInstance().setSkus(Collections.emptyList());
        BillingManager.getInstance().startBilling(activity, () -> results.add("loaded"));
        idle();
        assertEquals(Collections.singletonList("loaded"), results);
        assertEquals("$1.99", BillingManager.getInstance().getSkuDetail("pdf.week.1.99"));
        assertEquals("$3.99", BillingManager.getInstance().getSkuDetail(MONTH));
        assertEquals("$14.99", BillingManager.getInstance().getSkuDetail(YEAR));
    }

    @Test
    public void aPurchaseFlowEndsUnpaidAndVipStaysOff() {
        purchase(MONTH);
        assertEquals(Collections.singletonList("failed"), results);
        assertFalse(SubscriptionConfig.INSTANCE.isGooglePlaySub());
    }

    @Test
    public void aTestSetPurchaseIsPaidThenRestoredAsOwned() {
        BillingClient.setTestPurchase(YEAR);
        purchase(YEAR);
        BillingManager.getInstance().setPurchaseListener(new PurchaseCallback((orderId, productId, purchaseTime, purchaseToken) -> {
            results.add("owned " + productId);
            return Unit.INSTANCE;
        }, () -> {
            results.add("none");
            return Unit.INSTANCE;
        }));
        idle();
        assertEquals(Arrays.asList("paid " + YEAR, "owned " + YEAR), results);
    }
}
