/*
 * Receives a finished purchase's data, or onPurchaseError when it fails.
 */
package billing.listener;

import billing.model.PurchaseData;

public interface PurchaseResultListener {
    void onPurchaseResult(PurchaseData data);

    void onPurchaseError();
}
