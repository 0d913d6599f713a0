package billing.listener;

import com.android.billingclient.api.Purchase;

/**
 * The outcome of an owned-purchase query: one call per acknowledged purchase, or none owned.
 */
public interface OwnedPurchaseListener {
    void onOwnedPurchase(Purchase purchase);

    void onNoOwnedPurchases();
}
