package billing.listener;

import java.util.List;

import billing.model.PurchaseData;

/**
 * Receives the purchase history of one SKU type, and each purchase as it completes.
 */
public interface PurchaseHistoryListener {
    void onPurchaseHistory(List<? extends PurchaseData> purchases, String skuType);

    void onPurchase(PurchaseData purchase);
}
