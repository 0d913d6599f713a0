package billing.model;

/**
 * One purchase as the app reports it: SKU, token, time and the store's order id.
 */
public class PurchaseData {
    public String sku;
    public String purchaseToken;
    public long purchaseTime;
    public String orderId;

    public PurchaseData(String sku, String purchaseToken, long purchaseTime, String orderId) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "PurchaseData{sku='" + sku + "', purchaseToken='" + purchaseToken + "', purchaseTime=" + purchaseTime + ", orderId='" + orderId + "'}";
    }
}
