/* Stand-in for Play Billing 3.x (not served here): one product of the store, its id, type and price. */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "SkuDetails: {sku=" + sku + ", type=" + type + ", price=" + price + "}";
    }
}
