package app.billing;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingHelper;

import common.AdInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import le.u_2;

import listeners.BillingCallback;
import listeners.ConnectionListener;
import listeners.OwnedPurchaseListener;
import listeners.PurchaseHistoryListener;
import listeners.PurchaseResultListener;
import listeners.PurchaseUpdateListener;
import listeners.SkuDetailsCallback;
import listeners.SupportStateListener;

import purchase.PurchaseData;

import toast.ToastUtils;

import app.util.StatsBootstrap;

import we.a_2;
import we.r_2;

/**
 * Wraps BillingHelper with a shared SKU list and a subscribed flag. The shared instance comes from
 * Companion.getInstance().
 */
public final class BillingManager {
    public static BillingManager instance;
    public static final Companion Companion = new Companion();
    public final BillingHelper billingHelper;
    public ArrayList<String> skuList = new ArrayList<>();
    public boolean subscribed;

    public BillingManager()
    {
        // The supplier returns the skuList field each time it is called, so SKUs added later by
        // setSkus reach the helper without rebuilding it.
        billingHelper = new BillingHelper(() -> skuList, new PurchaseHistoryListener() {
            @Override
            public void onHistoryLoaded(List<? extends PurchaseData> orderHistorys, String skuType) {
                // Each history entry becomes one AdInfo, in iteration order. An empty history
                // still forwards an empty list together with skuType.
                ArrayList<AdInfo> list = new ArrayList<>();
                Iterator<? extends PurchaseData> iterator = orderHistorys.iterator();

                while(iterator.hasNext()) {
                    PurchaseData order = iterator.next();
                    list.add(new AdInfo(order.sku, order.purchaseToken, order.purchaseTime, order.orderId));
                }

                StatsBootstrap.addRecords(list, skuType);
            }

            @Override
            public void onPurchaseSuccess(PurchaseData order) {
                StatsBootstrap.recordEvent(order.orderId, order.sku, order.purchaseTime, order.purchaseToken);
            }
        }, new SupportStateListener() {
            @Override
            public void onUnsupported() {
                // The "unsupported device" toast is not shown once setSubscribeListener has set
                // subscribed to true.
                if (!BillingManager.this.subscribed) {
                    ToastUtils.INSTANCE.show("设备不支持该操作");
                }

            }

            @Override
            public void onSupported() {
            }

            @Override
            public void onDisconnected() {
            }
        }, new PurchaseResultListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onPurchased(PurchaseData purchaseOrder) {
            }
        });
    }

    public static final BillingManager access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(BillingManager billingManager) {
        instance = billingManager;
    }

    public final void init(AppCompatActivity activity) {
        this.billingHelper.observe(activity, activity.getApplicationContext());
    }

    public final String getSkuDetail(String sku) {
        return this.billingHelper.getPrice(sku);
    }

    /**
     * Appends rather than replaces: the defaults come first, then the week, month and year SKUs,
     * each only if non-empty. Calling this again adds the same entries a second time.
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
     * True when no SKUs are set or any SKU has no price. False only when every SKU has a price.
     * Example: with [a, b], a priced and b not, the result is true.
     */
    public final boolean isSkuDetailMissing() {
        if (this.skuList.size() == 0) {
            return true;
        } else {
            Iterator<String> iterator = this.skuList.iterator();

            String sku;
            // Stops at the first SKU whose price is null.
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
     * This flag also decides whether onUnsupported shows its toast.
     */
    public final void setSubscribeListener(boolean subscribed, ConnectionListener listener) {
        this.subscribed = subscribed;
        this.billingHelper.setConnectionListener(listener);
    }

    /**
     * fail is invoked with no arguments. success receives orderId, packageName, purchaseTime and
     * skuId, in that order.
     */
    public final void purchaseSku(AppCompatActivity activity, String sku, a_2<u_2> fail, r_2<? super String, ? super String, ? super Long, ? super String, u_2> success) {
        this.billingHelper.launchPurchaseFlow(activity, sku, new BillingCallback() {
            @Override
            public void onFail() {
                fail.invoke();
            }

            @Override
            public void onSuccess(String orderId, String packageName, long purchaseTime, String skuId) {
                success.j(orderId, packageName, purchaseTime, skuId);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the instance on the first call and returns the same one afterwards.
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
