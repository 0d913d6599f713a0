package common;

public class AdInfo {

    public String productId;
    public String purchaseToken;
    public long purchaseTime;
    public String orderId;

    /**
     * One purchase history record: sku, purchase token, purchase time and order id.
     */
    public AdInfo(String unitId, String adId, long time, String str) {
        productId = unitId;
        purchaseToken = adId;
        purchaseTime = time;
        orderId = str;
    }
}
