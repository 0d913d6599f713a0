/* Stand-in for Play Billing 3.x (not served here): a purchase the account owns. */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    final String orderId;
    final String sku;
    final String skuType;
    final long purchaseTime;
    final String purchaseToken;
    boolean acknowledged;

    Purchase(String orderId, String sku, String skuType, long purchaseTime, String purchaseToken) {
        this.orderId = orderId;
        this.sku = sku;
        this.skuType = skuType;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Pending purchases never happen here: every purchase made is paid. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        // Lists the fields one by one, unlike Play Billing, whose text is "Purchase. Json: "
        // followed by the purchase's JSON.
        return "Purchase: {orderId=" + orderId + ", sku=" + sku + ", purchaseTime=" + purchaseTime
                + ", purchaseToken=" + purchaseToken + ", acknowledged=" + acknowledged + "}";
    }

    /**
     * Only PURCHASED is declared here; Play Billing's PurchaseState also has UNSPECIFIED_STATE (0)
     * and PENDING (2).
     */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
