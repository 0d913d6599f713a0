/* Stand-in for Play Billing 3.x (not served here): told how an acknowledgement ended. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
