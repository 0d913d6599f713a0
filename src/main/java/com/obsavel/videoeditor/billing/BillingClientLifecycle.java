/*
 * Wraps a Google Play BillingClient in a lifecycle observer. It builds and connects the client on
 * ON_CREATE, ends the connection on ON_DESTROY, and rebuilds it up to three times after a service
 * disconnect. Most query and acknowledge calls check isReady() first and return after a log line
 * when it is false. Results are not returned to the caller; they are posted to the public
 * SingleLiveEvent fields as Resource objects, carrying true with data or false with null. Each
 * billing result also passes through postBillingError, which posts SupportState values to
 * billingError for non-zero codes.
 */
package com.obsavel.videoeditor.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import billing.SingleLiveEvent;

import billing.model.PurchaseData;
import billing.model.PurchaseHistoryResult;
import billing.model.Resource;
import billing.model.SupportState;
import billing.listener.PurchaseUpdateListener;

/**
 * Acts as its own PurchasesUpdatedListener and BillingClientStateListener, so purchase updates and
 * connection callbacks from the client built in create() arrive in the methods below.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Set only by getInstance; volatile so the double-checked lock there never hands out a partly
     * built object to another thread.
     */
    public static volatile BillingClientLifecycle instance;

    /**
     * Null until create() first runs, then replaced by a new client on every create() call,
     * including reconnect attempts; only isFeatureSupported checks it for null.
     */
    public BillingClient billingClient;
    public Context context;

    /**
     * Posted only by onBillingSetupFinished, and only after the subscriptions feature check
     * passes.
     */
    public final SingleLiveEvent<Boolean> connected = new SingleLiveEvent<>();

    /**
     * Posted by onPurchasesUpdated: true with the list when the code is 0 and the list is
     * non-null, otherwise false with null.
     */
    public final SingleLiveEvent<Resource<List<Purchase>>> purchaseUpdates = new SingleLiveEvent<>();

    /**
     * Receives acknowledgePurchase results when its acknowledged argument is true.
     */
    public final SingleLiveEvent<Resource<Purchase>> acknowledgedPurchase = new SingleLiveEvent<>();

    /**
     * Receives acknowledgePurchase results when its acknowledged argument is false.
     */
    public final SingleLiveEvent<Resource<Purchase>> acknowledgedPurchaseOther = new SingleLiveEvent<>();

    /**
     * Posted synchronously by queryInAppPurchases.
     */
    public final SingleLiveEvent<Resource<List<Purchase>>> inAppPurchases = new SingleLiveEvent<>();

    /**
     * Posted synchronously by querySubsPurchases.
     */
    public final SingleLiveEvent<Resource<List<Purchase>>> subsPurchases = new SingleLiveEvent<>();

    /**
     * Shared by the "inapp" and "subs" history queries; the PurchaseHistoryResult carries the
     * skuType, so observers can tell them apart.
     */
    public final SingleLiveEvent<Resource<PurchaseHistoryResult>> purchaseHistory = new SingleLiveEvent<>();

    public final SingleLiveEvent<SupportState> billingError = new SingleLiveEvent<>();

    /**
     * Despite the query type always being "subs", querySubsSkuDetails posts here when needPostData
     * is false.
     */
    public final SingleLiveEvent<Resource<List<SkuDetails>>> skuDetails = new SingleLiveEvent<>();

    /**
     * Posted by querySubsSkuDetails when needPostData is true.
     */
    public final SingleLiveEvent<Resource<List<SkuDetails>>> subsSkuDetails = new SingleLiveEvent<>();

    public BillingClientLifecycle(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for the client builder; contexts passed on later
     * calls are ignored once instance is set.
     */
    public static BillingClientLifecycle getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(context);
                }
            }
        }
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d("BillingLifecycle", "ON_CREATE");
        // Builds a fresh client on every call, so a reconnect from onBillingServiceDisconnected
        // drops the old client reference rather than reusing it.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // isReady() returning true skips startConnection(this), so no further connection attempt is made on the new
        // client.
        if (!billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d("BillingLifecycle", "ON_DESTROY");
        // A client that never became ready is left without an endConnection call.
        if (billingClient.isReady()) {
            Log.d("BillingLifecycle", "BillingClient can only be used once -- closing connection");
            billingClient.endConnection(); // BillingClient can only be used
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult,
                                   List<Purchase> purchases) {
        if (null == billingResult) {
            Log.e("BillingLifecycle", "onPurchasesUpdated: null BillingResult");
            return;
        }

        // Every result is reported to billingError first, including a user cancel (code 1), which
        // posts only ERROR.
        postBillingError(billingResult);

        // getResponseCode() == 0 with a null list still counts as failure. Observers get success only with a
        // non-null list.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            purchaseUpdates.postValue(new Resource<>(true, purchases));
        } else {
            purchaseUpdates.postValue(new Resource<>(false, null));
        }
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d("BillingLifecycle", "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        // isFeatureSupported also returns false while the client is not ready, so connected is
        // posted only when both the ready check and the subscriptions check pass.
        if (!isFeatureSupported("subscriptions")) {//不支持订阅则直接返回
            return;
        }
        connected.postValue(responseCode == 0 ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Counts reconnect attempts; this class only increments it, so after three disconnects
     * onBillingServiceDisconnected stops calling create().
     */
    public int retryCount=0;
    @Override
    public void onBillingServiceDisconnected() {
        Log.d("BillingLifecycle", "onBillingServiceDisconnected");
        if (retryCount<3)
        {
            //断开后最多重新连接3次
            create();
            retryCount++;
        }
    }

    /**
     * The acknowledged flag only selects which event receives the outcome. On success the given
     * purchase is posted, and on failure null is posted, so a failure does not say which purchase
     * it was for.
     */
    public void acknowledgePurchase(final Purchase purchase, final boolean acknowledged) {
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return;
        }
        Log.d("BillingLifecycle", "acknowledgePurchase");
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
                        postBillingError(billingResult);

                        Log.d("BillingLifecycle",
                                "acknowledgePurchase: " + billingResult.getResponseCode() + " "
                                        + billingResult.getDebugMessage());

                        // Runs on the acknowledge callback after postBillingError has already
                        // reported any non-zero code.
                        if (billingResult.getResponseCode() == 0) {
                            if (acknowledged) {
                                acknowledgedPurchase.postValue(new Resource<>(true, purchase));
                            } else {
                                acknowledgedPurchaseOther.postValue(new Resource<>(true, purchase));
                            }
                        } else {
                            if (acknowledged) {
                                acknowledgedPurchase.postValue(new Resource<>(false, null));
                            } else {
                                acknowledgedPurchaseOther.postValue(new Resource<>(false, null));
                            }

                        }
                    }
                });
    }

    /**
     * Posts nothing when getResponseCode() is 0. Any other value first posts ERROR. Codes -1, 1 and 7 leave it
     * at ERROR, -2 follows with NOT_SUPPORTED, and every other code follows with FAIL.
     */
    public void postBillingError(com.android.billingclient.api.BillingResult billingResult) {
        // Logs every result, including successful ones, before the code check.
        Log.e("BillingLifecycle", "code:" + billingResult.getResponseCode() + " msg:" + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() != 0) {
            billingError.postValue(SupportState.ERROR);
            switch (billingResult.getResponseCode()) {
                case -1:
                case 1:
                case 7:
                    break;
                case -2:
                    billingError.postValue(SupportState.NOT_SUPPORTED);
                    break;
                default:
                    billingError.postValue(SupportState.FAIL);
                    break;
            }
        }
    }

    /**
     * Returns false both for an unsupported feature and when the client is missing or isReady() is
     * false. Callers cannot tell these cases apart.
     */
    public final boolean isFeatureSupported(String feature) {
        if (billingClient == null) {
            return false;
        }
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return false;
        }
        com.android.billingclient.api.BillingResult billingResult = billingClient.isFeatureSupported(feature);

        return billingResult.getResponseCode() == 0;
    }

    /**
     * Returns the launch response code, not the purchase outcome; completed purchases arrive later
     * through onPurchasesUpdated and purchaseUpdates.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("BillingLifecycle",
                "launchBillingFlow: sku: " + params.getSku() +
                        ", oldSku: " + params.getOldSku());
        // This ready check only logs; launchBillingFlow is still called, and its response code
        // carries the failure back.
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready");
        }
        com.android.billingclient.api.BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse " + responseCode + " "
                + billingResult.getDebugMessage());
        // Returns the raw getResponseCode() value. Callers compare it against 0 themselves.
        return responseCode;
    }

    public void queryInAppPurchases() {
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return;
        }
        Log.d("BillingLifecycle", "queryPurchases: InAPP");
        // postBillingError uses getBillingResult(), but success is decided by getResponseCode(). Both codes are read from the
        // same result.
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");

        postBillingError(purchasesResult.getBillingResult());

        // A code of 0 still needs a non-null list to be posted as success.
        if (purchasesResult.getResponseCode() != 0) {
            inAppPurchases.postValue(new Resource<>(false, null));
        } else if (purchasesResult.getPurchasesList() != null) {
            inAppPurchases.postValue(new Resource<>(true, purchasesResult.getPurchasesList()));
        } else {
            inAppPurchases.postValue(new Resource<>(false, null));
        }
    }

    /**
     * Queries asynchronously; purchaseDataList is not read here but passed through unchanged into
     * the PurchaseHistoryResult for observers.
     */
    public final void queryPurchaseHistory(final String skuType,
                                      final List<PurchaseData> purchaseDataList) {

        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return;
        }

        billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult,
                               List<PurchaseHistoryRecord> historyRecords) {
                postBillingError(billingResult);
                // Success depends only on the code, so a null historyRecords list is still wrapped
                // and posted as true.
                if (billingResult.getResponseCode() == 0) {
                    purchaseHistory.postValue(new Resource<>(true,
                            new PurchaseHistoryResult(skuType, historyRecords, purchaseDataList)));
                } else {
                    purchaseHistory.postValue(new Resource<>(false, null));
                }
            }
        });
    }


    /**
     * Always queries "subs". The listener is called only when getResponseCode() is 0. With any other code, or
     * when isReady() is false, it is never called.
     */
    public void queryHistoryWithCallback(PurchaseUpdateListener listener) {
        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return;
        }
        billingClient.queryPurchaseHistoryAsync("subs", new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(com.android.billingclient.api.BillingResult billingResult,
                               List<PurchaseHistoryRecord> historyRecords) {
                postBillingError(billingResult);
                if (billingResult.getResponseCode() == 0) {
                    if (listener != null) {
                        // The first argument is true only for a non-null, non-empty list, so an
                        // empty history reaches the listener as false along with the empty or null
                        // list.
                        listener.onResult(historyRecords != null && !historyRecords.isEmpty(),
                                historyRecords);
                    }
                }
            }
        });

    }

    /**
     * Posts to purchaseHistory with skuType "inapp".
     */
    public void queryInAppHistory(final List<PurchaseData> purchaseDataList) {
        queryPurchaseHistory("inapp", purchaseDataList);
    }

    /**
     * Posts to purchaseHistory with skuType "subs".
     */
    public void querySubsHistory(final List<PurchaseData> purchaseDataList) {
        queryPurchaseHistory("subs", purchaseDataList);
    }

    /**
     * Shared by the SKU detail query callbacks; a null BillingResult returns before anything is
     * posted, so neither skuDetails event fires in that case.
     */
    private void emitSkuDetails(boolean isSubs, com.android.billingclient.api.BillingResult billingResult,
                                List skuDetailsList) {
        Log.d("BillingLifecycle", "onSkuDetailsResponse");
        if (null == billingResult) {
            Log.e("BillingLifecycle", "onSkuDetailsResponse: null BillingResult");
            return;
        }

        postBillingError(billingResult);
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            if (isSubs) {
                subsSkuDetails.postValue(new Resource<>(true, skuDetailsList));
            } else {
                skuDetails.postValue(new Resource<>(true, skuDetailsList));
            }
        } else if (isSubs) {
            subsSkuDetails.postValue(new Resource<>(false, null));
        } else {
            skuDetails.postValue(new Resource<>(false, null));
        }

    }

    /**
     * Always queries the "subs" type; needPostData only chooses the target event, true for
     * subsSkuDetails and false for skuDetails.
     */
    public void querySubsSkuDetails(final List<String> skuList, boolean needPostData) {

        final boolean isSubs = needPostData;
        final String skuType = "subs";

        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return;
        }

        Log.d("BillingLifecycle",
                "querySkuDetails  " + (skuType.equals("subs") ? "SUB" :
                        "INAPP"));
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(skuList)
                .build();

        billingClient.querySkuDetailsAsync(params,
                (billingResult, skuDetailsList) -> emitSkuDetails(isSubs, billingResult, skuDetailsList));
    }

    /**
     * Same flow as queryInAppPurchases with the "subs" type, posting to subsPurchases.
     */
    public void querySubsPurchases() {

        if (!billingClient.isReady()) {
            Log.e("BillingLifecycle", "queryPurchases: BillingClient is not ready");
            return;
        }
        Log.d("BillingLifecycle", "queryPurchases: SUBS");
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("subs");

        postBillingError(purchasesResult.getBillingResult());

        if (purchasesResult.getResponseCode() != 0) {
            subsPurchases.postValue(new Resource<>(false, null));
        } else if (purchasesResult.getPurchasesList() != null) {
            subsPurchases.postValue(new Resource<>(true, purchasesResult.getPurchasesList()));
        } else {
            subsPurchases.postValue(new Resource<>(false, null));
        }
    }
}
