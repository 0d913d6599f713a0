/*
 * Stand-in for Play Billing 3.x (com.android.billingclient:billing, not served here): a plain billing
 * service. It connects at once and offers each SKU whose id carries its price, as this app's SKU ids do
 * ("pdf.month.3.99", "pdf.year.14.99_3": <name>.<period>.<dollars>.<cents>[_<trial days>]). It answers
 * unpaid: the account owns nothing and every billing flow ends USER_CANCELED, unless a test's own call
 * to setTestPurchase makes the flows for one SKU paid. No payment happens anywhere.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingClient {
    // BillingResponseCode values of the real library
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int FEATURE_NOT_SUPPORTED = -2;
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Pattern PRICED_SKU = Pattern.compile("^.+\\.(\\d+)\\.(\\d\\d)(_\\d+)?$");

    // The device's store account, shared by every client as on a phone.
    private static final List<Purchase> owned = new ArrayList<>();
    private static String paidSku;
    private static int orders;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test hook, called by tests only: the account owns nothing again, and from now on a billing flow
     * for sku is paid (null: every flow ends cancelled, as for any user here).
     */
    public static void setTestPurchase(String sku) {
        owned.clear();
        paidSku = sku;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(OK));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(SERVICE_DISCONNECTED);
        }
        return result("subscriptions".equals(feature) ? OK : FEATURE_NOT_SUPPORTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(result(SERVICE_DISCONNECTED), null);
            return;
        }
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skusList) {
            Matcher matcher = PRICED_SKU.matcher(sku);
            if (matcher.matches()) {
                list.add(new SkuDetails(sku, params.skuType, "$" + matcher.group(1) + "." + matcher.group(2)));
            }
        }
        listener.onSkuDetailsResponse(result(OK), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            purchasesUpdatedListener.onPurchasesUpdated(result(SERVICE_DISCONNECTED), null);
            return result(SERVICE_DISCONNECTED);
        }
        String sku = params.getSku();
        if (sku != null && sku.equals(paidSku)) {
            Purchase purchase = new Purchase("GPA.0000-0000-0000-" + (++orders), sku, params.skuDetails.getType(),
                    System.currentTimeMillis(), UUID.randomUUID().toString());
            owned.add(purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(result(OK), purchases);
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(result(USER_CANCELED), null);
        }
        return result(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : owned) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                listener.onAcknowledgePurchaseResponse(result(OK));
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(result(ready ? ITEM_NOT_OWNED : SERVICE_DISCONNECTED));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(SERVICE_DISCONNECTED), null);
        }
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.skuType.equals(skuType)) {
                list.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(result(OK), list);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        if (!ready) {
            listener.onPurchaseHistoryResponse(result(SERVICE_DISCONNECTED), null);
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.skuType.equals(skuType)) {
                records.add(new PurchaseHistoryRecord(purchase.sku, purchase.purchaseToken, purchase.purchaseTime));
            }
        }
        listener.onPurchaseHistoryResponse(result(OK), records);
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, responseCode == OK ? "" : "Billing stand-in: response " + responseCode);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
