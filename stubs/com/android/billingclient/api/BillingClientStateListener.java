/* Stand-in for Play Billing 3.x (not served here): told when the connection is set up or lost. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
