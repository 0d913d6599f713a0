package com.sysalor.common.billing;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;

import billing.listener.OwnedPurchaseListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends each purchase's order id, SKU, time and token to the success callback, and
 * onNoOwnedPurchases to the fail callback.
 */
public final class PurchaseCallback implements OwnedPurchaseListener {
    public final Function0<Unit> failCallback;
    public final Function4<String, String, Long, String, Unit> successCallback;

    @Override
    public void onOwnedPurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Function4<String, String, Long, String, Unit> callback = this.successCallback;
        String orderId = purchase.getOrderId();
        Intrinsics.checkNotNullExpressionValue(orderId, "purchase.orderId");
        String sku = purchase.getSku();
        Intrinsics.checkNotNullExpressionValue(sku, "purchase.sku");
        Long purchaseTime = purchase.getPurchaseTime();
        String purchaseToken = purchase.getPurchaseToken();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "purchase.purchaseToken");
        callback.invoke(orderId, sku, purchaseTime, purchaseToken);
    }

    @Override
    public void onNoOwnedPurchases() {
        this.failCallback.invoke();
    }

    /**
     * The cast only narrows how the callback is called. onOwnedPurchase passes exactly String, String,
     * Long, String.
     */
    public PurchaseCallback(Function4<? super String, ? super String, ? super Long, ? super String, Unit> success, Function0<Unit> fail) {
        this.successCallback = (Function4<String, String, Long, String, Unit>) success;
        this.failCallback = fail;
    }
}
