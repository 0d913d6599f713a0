/*
 * Wraps a BillingClientLifecycle to give app code callback-style access to Google Play Billing.
 * observe() has to run first: it creates the lifecycle, attaches it to a LifecycleOwner and
 * subscribes to its LiveData streams. Until then, the query and purchase-flow methods skip their
 * calls because lifecycle is null. Results flow from those streams into private handle methods and
 * the public process and check methods. These filter purchases by state and acknowledgement, ask
 * the lifecycle to acknowledge pending ones, and forward the rest to the listener fields. SKU
 * details are cached in skuDetailsMap for getSkuDetails and getPrice. Listeners are read when each
 * event arrives, so replacing a field changes who hears later events.
 */
package billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.obsavel.videoeditor.billing.BillingClientLifecycle;

import billing.listener.BillingCallback;
import billing.listener.ConnectionListener;
import billing.listener.OwnedPurchaseListener;
import billing.listener.PurchaseCheckAdapterImpl;
import billing.listener.PurchaseCheckListener;
import billing.listener.PurchaseHistoryListener;
import billing.listener.PurchaseResultListener;
import billing.listener.PurchaseUpdateListener;
import billing.listener.SkuDetailsCallback;
import billing.listener.SkuIdProvider;
import billing.listener.SupportStateListener;
import billing.model.PurchaseData;
import billing.model.PurchaseHistoryResult;
import billing.model.Resource;
import billing.model.SupportState;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    /**
     * Owner currently observed. observe() compares against it to return early, and detaches
     * lifecycle from it when a different owner arrives.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Null until observe() obtains it through getInstance(context), so calls made before observe()
     * do nothing.
     */
    public BillingClientLifecycle lifecycle;
    /**
     * Supplies the SKU id list requested by querySkuDetails.
     */
    public SkuIdProvider skuIdProvider;
    public PurchaseHistoryListener purchaseHistoryListener;
    public SupportStateListener supportStateListener;
    public PurchaseResultListener purchaseResultListener;
    /**
     * Null until the first SKU details result arrives, which is exactly what
     * isSkuDetailsNotLoaded() tests.
     */
    public Map<String, SkuDetails> skuDetailsMap;
    /**
     * Replaced on each launchPurchaseFlowWithDetails call. The purchase-flow observers report to
     * whichever callback is current when their result lands.
     */
    public BillingCallback billingCallback;
    /**
     * Told about owned or missing purchases by the subscription and in-app purchase observers
     * registered in observe().
     */
    public OwnedPurchaseListener ownedPurchaseListener;
    public ConnectionListener connectionListener;

    /**
     * Any of the four listeners may be null, because every later use of these fields is
     * null-checked.
     */
    public BillingManager(SkuIdProvider skuIdProvider, PurchaseHistoryListener purchaseHistoryListener, SupportStateListener supportStateListener, PurchaseResultListener purchaseResultListener) {
        this.skuIdProvider = skuIdProvider;
        this.purchaseHistoryListener = purchaseHistoryListener;
        this.supportStateListener = supportStateListener;
        this.purchaseResultListener = purchaseResultListener;
    }

    /**
     * Rebuilds the cache from scratch on each result, so SKUs missing from the latest result
     * vanish. A null data list still leaves an empty, non-null map, which makes
     * isSkuDetailsNotLoaded() false. The callback fires whatever the result held.
     */
    private void handleSkuDetails(SkuDetailsCallback skuDetailsCallback, Resource<List<SkuDetails>> resource) {
        skuDetailsMap = new HashMap<>();
        if (resource.data != null) {
            Log.d("GooglePlayBilling", "skuDetails.size:" + resource.data.size());
            for (SkuDetails skuDetail : resource.data) {
                // Keyed by getSku(); a repeated key keeps the last entry.
                skuDetailsMap.put(skuDetail.getSku(), skuDetail);
                Log.d(skuDetail.getSku(), skuDetail.toString());
            }
        }
        if (skuDetailsCallback != null) {
            skuDetailsCallback.onSkuDetailsLoaded();
        }
    }

    // Launches a billing flow for every SKU returned by the query
    private void handleBillingFlowResult(String obfuscatedAccountId, String obfuscatedProfileId, AppCompatActivity appCompatActivity, Resource<List<SkuDetails>> resource) {
        // A successful result with null data counts as failure. An unsuccessful result falls
        // through to the failure call at the end.
        if (resource.success) {
            if (resource.data == null) {
                if (billingCallback != null) {
                    billingCallback.onFailure();
                }
                return;
            }
            for (SkuDetails skuDetail : resource.data) {
                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetail);
                // Both ids must be non-empty to be attached. launchPurchaseFlow passes two empty
                // strings, so its flows carry neither.
                if (!TextUtils.isEmpty(obfuscatedAccountId) && !TextUtils.isEmpty(obfuscatedProfileId)) {
                    flowParams.setObfuscatedAccountId(obfuscatedAccountId)
                            .setObfuscatedProfileId(obfuscatedProfileId);
                }
                BillingFlowParams params = flowParams.build();
                if (lifecycle != null) {
                    lifecycle.launchBillingFlow(appCompatActivity,
                            params);
                }
            }
            return;
        }
        if (billingCallback != null) {
            billingCallback.onFailure();
        }
    }

    /**
     * Handles purchaseUpdates results from a purchase flow. Each acknowledged PURCHASED entry goes
     * to billingCallback.onSuccess and purchaseHistoryListener. Unacknowledged ones are sent for
     * acknowledgement with false. An empty or null list reaches billingCallback.onFailure through
     * onPurchaseError.
     */
    private void handleRestoredPurchases(Resource<List<Purchase>> resource) {
        if (resource.success) {
            processRestoredPurchases(resource.data, new PurchaseResultListener() {
                @Override
                public void onPurchaseResult(PurchaseData data) {
                    if (billingCallback != null) {
                        billingCallback.onSuccess(data.orderId, data.sku, data.purchaseTime, data.purchaseToken);
                    }
                    if (purchaseHistoryListener != null) {
                        purchaseHistoryListener.onPurchase(data);
                    }
                }

                @Override
                public void onPurchaseError() {
                    if (billingCallback != null) {
                        billingCallback.onFailure();
                    }
                }
            });

        } else {
            if (billingCallback != null) {
                billingCallback.onFailure();
            }
        }
    }

    /**
     * Handles acknowledgedPurchaseOther results from the purchase flow. PurchaseData is built as
     * sku, token, time, order id, the same argument order used throughout this class.
     */
    private void handlePurchaseUpdate(Resource<Purchase> resource) {
        if (resource.success) {
            if (resource.data == null) {
                if (billingCallback != null) {
                    billingCallback.onFailure();
                }
                return;
            }
            if (billingCallback != null) {
                billingCallback.onSuccess(resource.data.getOrderId(),resource.data.getSku(),resource.data.getPurchaseTime(),resource.data.getPurchaseToken());
            }
            if (purchaseHistoryListener != null) {
                purchaseHistoryListener.onPurchase(new PurchaseData(resource.data.getSku(), resource.data.getPurchaseToken(), resource.data.getPurchaseTime(), resource.data.getOrderId()));
            }
        } else {
            if (billingCallback != null) {
                billingCallback.onFailure();
            }
        }
    }

    /**
     * Unsuccessful history results are dropped without notifying any listener.
     */
    private void handlePurchaseHistory(Resource<PurchaseHistoryResult> resource) {
        if (resource.success) {
            handlePurchaseHistoryRecords(resource.data);
        }
    }

    /**
     * skuIdProvider and the list it returns must be non-null, because size() is logged before
     * querying. Results are read from lifecycle.skuDetails, whereas the purchase flow's query,
     * made with true, is read from subsSkuDetails.
     */
    public void querySkuDetails(LifecycleOwner lifecycleOwner, SkuDetailsCallback skuDetailsCallback) {
        if (lifecycle != null) {
            List<String> skuids = skuIdProvider.getSkuIds();
            Log.d("GooglePlayBilling", "skuids.size:" + skuids.size());
            lifecycle.skuDetails.observe(lifecycleOwner, skuDetailsResource -> handleSkuDetails(skuDetailsCallback, skuDetailsResource));
            lifecycle.querySubsSkuDetails(skuids, false);
        }
    }

    /**
     * The listener is not stored here; it is handed straight to
     * lifecycle.queryHistoryWithCallback.
     */
    public void setPurchaseUpdateListener(PurchaseUpdateListener purchaseUpdateListener) {
        if (lifecycle != null) {
            lifecycle.queryHistoryWithCallback(purchaseUpdateListener);
        }
    }

    /**
     * Fed by the in-app purchase observer in observe() with every returned purchase converted to
     * PurchaseData.
     */
    public final void submitPurchases(List<PurchaseData> purchaseDataList) {
        if (lifecycle != null) {
            lifecycle.queryInAppHistory(purchaseDataList);
        }
    }

    /**
     * Fed by the subscription purchase observer in observe() with every returned purchase
     * converted to PurchaseData.
     */
    public final void submitRestoredPurchases(List<PurchaseData> purchaseDataList) {
        if (lifecycle != null) {
            lifecycle.querySubsHistory(purchaseDataList);
        }
    }

    /**
     * Stores the listener before querying, so the subsPurchases observer registered in observe()
     * can report to it. Without a prior observe(), only the listener is stored.
     */
    public void setOwnedPurchaseListener(OwnedPurchaseListener ownedPurchaseListener) {
        this.ownedPurchaseListener = ownedPurchaseListener;
        if (lifecycle != null) {
            lifecycle.querySubsPurchases();
        }
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * The empty strings fail the TextUtils.isEmpty check in handleBillingFlowResult, so no account
     * or profile id is attached.
     */
    public void launchPurchaseFlow(AppCompatActivity appCompatActivity, String sku, BillingCallback billingCallback) {
        launchPurchaseFlowWithDetails(appCompatActivity, sku, billingCallback, "", "");
    }

    /**
     * Overwrites billingCallback, so results still arriving from an earlier flow are reported to
     * the new callback.
     */
    public void launchPurchaseFlowWithDetails(AppCompatActivity appCompatActivity, String sku, BillingCallback billingCallback, String obfuscatedAccountId, String obfuscatedProfileId) {
        this.billingCallback = billingCallback;
        if (lifecycle != null) {
            // Queries details for this one SKU through a single-element list. The three observers
            // below use the activity as owner: subsSkuDetails launches the flow, while
            // purchaseUpdates and acknowledgedPurchaseOther report its outcome.
            lifecycle.querySubsSkuDetails(new ArrayList<String>(1) {
                {
                    add(sku);
                }
            }, true);
            lifecycle.subsSkuDetails.observe(appCompatActivity, skuDetailsResource -> handleBillingFlowResult(obfuscatedAccountId, obfuscatedProfileId, appCompatActivity, skuDetailsResource));
            lifecycle.purchaseUpdates.observe(appCompatActivity, resource -> handleRestoredPurchases(resource));
            lifecycle.acknowledgedPurchaseOther.observe(appCompatActivity, resource -> handlePurchaseUpdate(resource));
        }
    }

    /**
     * Callbacks fire once per purchase. A null or non-PURCHASED entry gives onNoPurchase, an
     * acknowledged one gives onPurchaseAcknowledged, and an unacknowledged one is sent for
     * acknowledgement with true and reported on nothing for now. Example: a list holding a PENDING
     * purchase and an acknowledged PURCHASED one yields onNoPurchase, then onPurchaseAcknowledged.
     */
    public final void processPurchases(List<Purchase> purchaseList, PurchaseCheckListener purchaseCheckListener) {
        if (purchaseList != null && purchaseList.size() > 0) {
            for (Purchase purchase : purchaseList) {
                if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    if (purchaseCheckListener != null) {
                        purchaseCheckListener.onNoPurchase();
                    }
                } else {
                    if (purchase.isAcknowledged()) {
                        if (purchaseCheckListener != null) {
                            purchaseCheckListener.onPurchaseAcknowledged(purchase);
                        }
                    } else {
                        if (lifecycle != null) {
                            lifecycle.acknowledgePurchase(purchase, true);
                        }
                    }
                }
            }
        } else {
            if (purchaseCheckListener != null) {
                purchaseCheckListener.onNoPurchase();
            }
        }
    }

    /**
     * Unlike processPurchases, null and non-PURCHASED entries are skipped silently, and
     * acknowledgement is requested with false. Only an empty or null list signals onPurchaseError.
     */
    public final void processRestoredPurchases(List<Purchase> purchases, PurchaseResultListener purchaseResultListener) {
        if (purchases != null && purchases.size() > 0) {
            for (Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.isAcknowledged()) {
                        if (purchaseResultListener != null) {
                            purchaseResultListener.onPurchaseResult(new PurchaseData(purchase.getSku(), purchase.getPurchaseToken(), purchase.getPurchaseTime(), purchase.getOrderId()));
                        }
                    } else {
                        if (lifecycle != null) {
                            lifecycle.acknowledgePurchase(purchase, false);
                        }
                    }
                }
            }
        } else {
            purchaseResultListener.onPurchaseError();
        }
    }

    /**
     * Branches like processPurchases but with subscription callbacks. Entries are dereferenced
     * without a null test, so the list must hold no nulls. Example: a single unacknowledged
     * PURCHASED entry triggers no callback, only acknowledgePurchase(purchase, true).
     */
    public final void checkSubscribed(List<Purchase> purchaseList, PurchaseCheckListener purchaseCheckListener) {
        Log.i("GooglePlayBilling", "checkSubscribed");
        if (purchaseList != null && purchaseList.size() > 0) {
            for (Purchase purchase : purchaseList) {
                Log.e("GooglePlayBilling", "check:" + purchase.toString());
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    if (purchaseCheckListener != null) {
                        purchaseCheckListener.onNotSubscribed();
                    }
                } else {
                    if (purchase.isAcknowledged()) {
                        if (purchaseCheckListener != null) {
                            purchaseCheckListener.onSubscribed(purchase);
                        }
                    } else {
                        if (lifecycle != null) {
                            lifecycle.acknowledgePurchase(purchase, true);
                        }
                    }
                }
            }
        } else {
            if (purchaseCheckListener != null) {
                purchaseCheckListener.onNotSubscribed();
            }
        }
    }

    public final void handlePurchaseHistoryRecords(PurchaseHistoryResult purchaseHistoryResult) {
        // purchaseHistoryResult must be non-null. With no records, nothing is reported even if
        // purchases is non-empty.
        if (purchaseHistoryResult.records == null || purchaseHistoryResult.records.isEmpty()) {
            return;
        }
        // Maps purchase token to order id so each history record can recover its order id;
        // a repeated token keeps the last order id.
        HashMap<String, String> purchaseTokenMap = new HashMap<>();
        if (purchaseHistoryResult.purchases != null) {
            for (PurchaseData purchaseOrder : purchaseHistoryResult.purchases) {
                Log.e("GooglePlayBilling", "PurchaseOrder::" + purchaseOrder.toString());
                purchaseTokenMap.put(purchaseOrder.purchaseToken, purchaseOrder.orderId);
            }
        }
        // Example: purchases map token A to order 1, and records hold tokens A and B. The output
        // is A with order 1 and B with null, in record order.
        List<PurchaseData> purchaseData = new ArrayList<>(purchaseHistoryResult.records.size());
        for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryResult.records) {
            Log.e("GooglePlayBilling", "record::" + purchaseHistoryRecord.toString());
            // Holds the matched order id and fills the last PurchaseData slot, where other callers
            // put getOrderId().
            String developerPayload = null;
            if (purchaseTokenMap.containsKey(purchaseHistoryRecord.getPurchaseToken())) {
                developerPayload = purchaseTokenMap.get(purchaseHistoryRecord.getPurchaseToken());
            }
            purchaseData.add(new PurchaseData(
                    purchaseHistoryRecord.getSku(),
                    purchaseHistoryRecord.getPurchaseToken(),
                    purchaseHistoryRecord.getPurchaseTime(),
                    developerPayload));
        }
        // The result's subscription flag is passed along unchanged with the assembled list.
        if (purchaseHistoryListener != null) {
            purchaseHistoryListener.onPurchaseHistory(purchaseData, purchaseHistoryResult.subscription);
        }
    }

    /**
     * Returns null both before any details have loaded and for a SKU absent from the latest
     * result.
     */
    public SkuDetails getSkuDetails(String sku) {
        if (skuDetailsMap == null) {
            return null;
        }
        if (skuDetailsMap.containsKey(sku)) {
            return skuDetailsMap.get(sku);
        } else {
            return null;
        }
    }

    /**
     * Null whenever getSkuDetails finds nothing; otherwise the price string from SkuDetails.
     */
    public String getPrice(String sku) {
        SkuDetails skuDetails = getSkuDetails(sku);
        if (skuDetails == null) {
            return null;
        }
        return skuDetails.getPrice();
    }

    /**
     * Passing the same owner again returns early, so observers are not registered twice. On a new
     * owner, lifecycle is removed from the old owner before being added to the new one.
     */
    public void observe(LifecycleOwner lifecycleOwner, Context context) {
        if (this.lifecycleOwner == lifecycleOwner) {
            return;
        }
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(lifecycle);
        }
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            // Created only once and then kept across owner changes, so every owner shares the same
            // lifecycle instance.
            if (lifecycle == null) {
                lifecycle = BillingClientLifecycle.getInstance(context);
            }
            this.lifecycleOwner.getLifecycle().addObserver(lifecycle);
        }
        // These observers are tied to the owner and are removed by LiveData when that owner is
        // destroyed.
        lifecycle.connected.observe(this.lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (connectionListener != null) {
                    if (aBoolean) {
                        connectionListener.onConnected();
                    } else {
                        connectionListener.onDisconnected();
                    }
                }
            }
        });
        // A failed subscription query falls back to querying in-app purchases, as does each entry
        // checkSubscribed reports as not subscribed. The in-app observer below then reports owned
        // or not owned.
        lifecycle.subsPurchases.observe(this.lifecycleOwner, new Observer<Resource<List<Purchase>>>() {
            @Override
            public void onChanged(Resource<List<Purchase>> resource) {
                if (resource.success) {
                    checkSubscribed(resource.data, new PurchaseCheckAdapterImpl() {
                        @Override
                        public void onNotSubscribed() {
                            if (lifecycle != null) {
                                lifecycle.queryInAppPurchases();
                            }
                        }

                        @Override
                        public void onSubscribed(Purchase purchase) {
                            if (ownedPurchaseListener != null) {
                                ownedPurchaseListener.onOwnedPurchase(purchase);
                            }
                        }
                    });
                    // Every returned purchase, whatever its state, is converted and submitted for
                    // history lookup after the check.
                    List<PurchaseData> purchaseData = new ArrayList<>();
                    for (Purchase purchase : resource.data) {
                        purchaseData.add(new PurchaseData(purchase.getSku(), purchase.getPurchaseToken(), purchase.getPurchaseTime(), purchase.getOrderId()));
                    }
                    submitRestoredPurchases(purchaseData);
                } else {
                    if (lifecycle != null) {
                        lifecycle.queryInAppPurchases();
                    }
                }
            }
        });
        // A failed in-app query is reported directly as no owned purchases.
        lifecycle.inAppPurchases.observe(this.lifecycleOwner, new Observer<Resource<List<Purchase>>>() {
            @Override
            public void onChanged(Resource<List<Purchase>> resource) {
                if (resource.success) {
                    processPurchases(resource.data, new PurchaseCheckAdapterImpl() {
                        @Override
                        public void onPurchaseAcknowledged(Purchase purchase) {
                            if (ownedPurchaseListener != null) {
                                ownedPurchaseListener.onOwnedPurchase(purchase);
                            }
                        }

                        @Override
                        public void onNoPurchase() {
                            if (ownedPurchaseListener != null) {
                                ownedPurchaseListener.onNoOwnedPurchases();
                            }
                        }
                    });
                    // Mirrors the subscription branch: all purchases are converted and sent for
                    // in-app history lookup.
                    List<PurchaseData> purchaseData = new ArrayList<>();
                    for (Purchase purchase : resource.data) {
                        purchaseData.add(new PurchaseData(purchase.getSku(), purchase.getPurchaseToken(), purchase.getPurchaseTime(), purchase.getOrderId()));
                    }
                    submitPurchases(purchaseData);
                } else {
                    if (ownedPurchaseListener != null) {
                        ownedPurchaseListener.onNoOwnedPurchases();
                    }
                }
            }
        });
        lifecycle.purchaseHistory.observe(this.lifecycleOwner, resource -> handlePurchaseHistory(resource));
        // acknowledgedPurchase feeds purchaseResultListener here, while acknowledgedPurchaseOther
        // from the purchase flow feeds billingCallback.
        lifecycle.acknowledgedPurchase.observe(this.lifecycleOwner, resource -> handlePurchaseResult(resource));
        lifecycle.billingError.observe(this.lifecycleOwner, new Observer<SupportState>() {
            @Override
            public void onChanged(SupportState supportState) {
                // Any state other than ERROR or NOT_SUPPORTED, including null, is reported as
                // supported.
                if (supportState == SupportState.ERROR) {
                    if (supportStateListener != null) {
                        supportStateListener.onError();
                    }
                } else if (supportState == SupportState.NOT_SUPPORTED) {
                    if (supportStateListener != null) {
                        supportStateListener.onNotSupported();
                    }
                } else {
                    if (supportStateListener != null) {
                        supportStateListener.onSupported();
                    }
                }

            }
        });
    }

    /**
     * On success with data, it reports to both purchaseResultListener and purchaseHistoryListener,
     * building a separate PurchaseData for each. Null data or failure reach only onPurchaseError.
     */
    private void handlePurchaseResult(Resource<Purchase> resource) {
        if (resource.success) {
            if (resource.data == null) {
                if (purchaseResultListener!=null){
                    purchaseResultListener.onPurchaseError();
                }
                return;
            }
            if (purchaseResultListener != null) {
                purchaseResultListener.onPurchaseResult(new PurchaseData(resource.data.getSku(), resource.data.getPurchaseToken(), resource.data.getPurchaseTime(), resource.data.getOrderId()));
            }
            if (purchaseHistoryListener != null) {
                purchaseHistoryListener.onPurchase(new PurchaseData(resource.data.getSku(), resource.data.getPurchaseToken(), resource.data.getPurchaseTime(), resource.data.getOrderId()));
            }
        } else {
            if (purchaseResultListener!=null){
                purchaseResultListener.onPurchaseError();
            }
        }
    }

    /**
     * True only until the first details result arrives, even an empty one.
     */
    public boolean isSkuDetailsNotLoaded() {
        return skuDetailsMap == null;
    }
}
