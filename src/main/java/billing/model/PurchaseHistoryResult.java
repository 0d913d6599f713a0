package billing.model;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * A history query's records together with its SKU type and the purchases it was asked for.
 */
public class PurchaseHistoryResult {
    public String subscription;
    public List<PurchaseHistoryRecord> records;
    public List<PurchaseData> purchases;

    public PurchaseHistoryResult(String subscription, List<PurchaseHistoryRecord> records, List<PurchaseData> purchases) {
        this.subscription = subscription;
        this.records = records;
        this.purchases = purchases;
    }
}
