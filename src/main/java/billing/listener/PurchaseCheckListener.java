package billing.listener;

import com.android.billingclient.api.Purchase;

/**
 * Results of checking a purchase list: onNoPurchase / onPurchaseAcknowledged for in-app purchases,
 * onNotSubscribed / onSubscribed for subscriptions.
 */
public interface PurchaseCheckListener {
    void onNoPurchase();

    void onPurchaseAcknowledged(Purchase purchase);

    void onNotSubscribed();

    void onSubscribed(Purchase purchase);
}
