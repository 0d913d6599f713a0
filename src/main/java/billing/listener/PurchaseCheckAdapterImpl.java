package billing.listener;

import com.android.billingclient.api.Purchase;

/**
 * A PurchaseCheckListener that does nothing; subclasses override only the results they need.
 */
public class PurchaseCheckAdapterImpl implements PurchaseCheckListener {
    @Override
    public void onNoPurchase() {
    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase) {
    }

    @Override
    public void onNotSubscribed() {
    }

    @Override
    public void onSubscribed(Purchase purchase) {
    }
}
