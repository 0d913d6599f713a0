/*
 * Lazily created singleton that adapts billing.BillingManager for the app: it feeds the helper a
 * live SKU list, forwards purchase history and single purchases to StatsBootstrap, and wraps
 * purchase outcomes in Kotlin function callbacks. Callers obtain it through getInstance, supply
 * SKUs with setSkus, connect with init, and may register listeners; the subscribed flag set in
 * setSubscribeListener decides whether an unsupported-device toast is shown.
 */
package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import common.AdInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import billing.listener.BillingCallback;
import billing.listener.ConnectionListener;
import billing.listener.OwnedPurchaseListener;
import billing.listener.PurchaseHistoryListener;
import billing.listener.PurchaseResultListener;
import billing.listener.PurchaseUpdateListener;
import billing.listener.SkuDetailsCallback;
import billing.listener.SupportStateListener;

import billing.model.PurchaseData;

import toast.ToastUtils;

import app.util.StatsBootstrap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class BillingManager {
    /**
     * Backing field for the singleton; it is read and written only through the access$ helpers
     * used by Companion.getInstance.
     */
    public static BillingManager instance;
    public static final Companion Companion = new Companion();
    public final billing.BillingManager billingHelper;
    /**
     * The supplier passed to the helper returns this same list rather than a snapshot, so SKUs
     * added later by setSkus are visible to it.
     */
    public ArrayList<String> skuList = new ArrayList<>();
    /**
     * Set by setSubscribeListener; while it is true, onNotSupported stays silent.
     */
    public boolean subscribed;

    public BillingManager()
    {
        billingHelper = new billing.BillingManager(() -> skuList, new PurchaseHistoryListener() {
            @Override
            public void onPurchaseHistory(List<? extends PurchaseData> orderHistorys, String skuType) {
                // Each PurchaseData becomes an AdInfo of sku, token, time and orderId, and the
                // whole batch is recorded under the sku type given by the helper.
                ArrayList<AdInfo> list = new ArrayList<>();
                Iterator<? extends PurchaseData> iterator = orderHistorys.iterator();

                while(iterator.hasNext()) {
                    PurchaseData order = iterator.next();
                    list.add(new AdInfo(order.sku, order.purchaseToken, order.purchaseTime, order.orderId));
                }

                StatsBootstrap.addRecords(list, skuType);
            }

            @Override
            public void onPurchase(PurchaseData order) {
                StatsBootstrap.recordEvent(order.orderId, order.sku, order.purchaseTime, order.purchaseToken);
            }
        }, new SupportStateListener() {
            @Override
            public void onNotSupported() {
                // The toast (device does not support the operation) appears only when the caller
                // has not marked the user as subscribed.
                if (!BillingManager.this.subscribed) {
                    ToastUtils.INSTANCE.show("设备不支持该操作");
                }

            }

            @Override
            public void onSupported() {
            }

            @Override
            public void onError() {
            }
        }, new PurchaseResultListener() {
            @Override
            public void onPurchaseError() {
            }

            @Override
            public void onPurchaseResult(PurchaseData purchaseOrder) {
            }
        });
    }

    public static final BillingManager access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(BillingManager billingManager) {
        instance = billingManager;
    }

    public static BillingManager getInstance() {
        return Companion.getInstance();
    }

    public final void init(AppCompatActivity activity) {
        this.billingHelper.observe(activity, activity.getApplicationContext());
    }

    public final String getSkuDetail(String sku) {
        return this.billingHelper.getPrice(sku);
    }

    /**
     * Appends rather than replaces, so calling it twice duplicates entries; config SKUs that are
     * empty strings, their stored default, are skipped. Example: defaults [a], week w, month empty
     * and year y give [a, w, y].
     */
    public final void setSkus(List<String> skusDefault) {
        this.skuList.addAll(skusDefault);
        SubscriptionConfig config = SubscriptionConfig.INSTANCE;
        String sku = config.getOrdinaryWeek();
        if (sku.length() > 0) {
            this.skuList.add(sku);
        }

        sku = config.getOrdinaryMonth();
        if (sku.length() > 0) {
            this.skuList.add(sku);
        }

        sku = config.getOrdinaryYear();
        if (sku.length() > 0) {
            this.skuList.add(sku);
        }

    }

    public final void startBilling(AppCompatActivity activity, SkuDetailsCallback listener) {
        this.billingHelper.querySkuDetails(activity, listener);
    }

    public final boolean isConnected() {
        return this.billingHelper.isSkuDetailsNotLoaded();
    }

    /**
     * Returns true when the list is empty or when any SKU has no price from the helper, and false
     * only once every SKU has one. Example: [a, b] with a price for a but none for b returns true
     * on reaching b.
     */
    public final boolean isSkuDetailMissing() {
        if (this.skuList.size() == 0) {
            return true;
        } else {
            Iterator<String> iterator = this.skuList.iterator();

            String sku;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                sku = iterator.next();
            } while(this.billingHelper.getPrice(sku) != null);

            return true;
        }
    }

    public final void setQueryListener(PurchaseUpdateListener listener) {
        this.billingHelper.setPurchaseUpdateListener(listener);
    }

    public final void setPurchaseListener(OwnedPurchaseListener listener) {
        this.billingHelper.setOwnedPurchaseListener(listener);
    }

    /**
     * Stores the flag before registering the listener, so onNotSupported sees the new value from
     * then on.
     */
    public final void setSubscribeListener(boolean subscribed, ConnectionListener listener) {
        this.subscribed = subscribed;
        this.billingHelper.setConnectionListener(listener);
    }

    /**
     * fail is invoked with no arguments. success receives orderId, productId, purchaseTime and
     * purchaseToken, in that order.
     */
    public final void purchaseSku(AppCompatActivity activity, String sku, Function0<Unit> fail, Function4<? super String, ? super String, ? super Long, ? super String, Unit> success) {
        // Adapts the helper's callback to the Kotlin functions; purchaseTime is boxed to Long when
        // passed to success.
        this.billingHelper.launchPurchaseFlow(activity, sku, new BillingCallback() {
            @Override
            public void onFailure() {
                fail.invoke();
            }

            @Override
            public void onSuccess(String orderId, String productId, long purchaseTime, String purchaseToken) {
                success.invoke(orderId, productId, purchaseTime, purchaseToken);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the instance on the first call and returns the stored one afterwards.
         */
        public final BillingManager getInstance() {
            BillingManager instance = BillingManager.access$getInstance$cp();
            if (instance == null) {
                instance = new BillingManager();
                BillingManager.access$setInstance$cp(instance);
            }

            return instance;
        }
    }
}
