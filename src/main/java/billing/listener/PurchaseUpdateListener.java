package billing.listener;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Receives the subscription history; hasHistory is true only for a non-empty list.
 */
public interface PurchaseUpdateListener {
    void onResult(boolean hasHistory, List<PurchaseHistoryRecord> records);
}
