/* Stand-in for Play Billing 3.x (not served here): the latest purchase of one SKU by the account. */
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private final String sku;
    private final String purchaseToken;
    private final long purchaseTime;

    PurchaseHistoryRecord(String sku, String purchaseToken, long purchaseTime) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord: {sku=" + sku + ", purchaseToken=" + purchaseToken + ", purchaseTime=" + purchaseTime + "}";
    }
}
