package billing.listener;

/**
 * The outcome of one purchase flow.
 */
public interface BillingCallback {
    void onSuccess(String orderId, String sku, long purchaseTime, String purchaseToken);

    void onFailure();
}
