/*
 * A signal with no payload that SKU details have loaded.
 */
package billing.listener;

public interface SkuDetailsCallback {
    void onSkuDetailsLoaded();
}
