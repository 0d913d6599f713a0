package com.sysalor.common.billing;

import com.android.billingclient.api.Purchase;

import le.u_2;

import sd.OwnedPurchaseListener;

import we.a_2;
import we.r_2;

import xe.j_2;

/**
 * Sends each purchase's order id, SKU, time and token to the success callback, and onFail to the
 * fail callback.
 */
public final class PurchaseCallback implements OwnedPurchaseListener {
    public final a_2<u_2> failCallback;
    public final r_2<String, String, Long, String, u_2> successCallback;

    @Override
    public void onPurchase(Purchase purchase) {
        j_2.e(purchase, "purchase");
        r_2<String, String, Long, String, u_2> callback = this.successCallback;
        String orderId = purchase.a();
        j_2.d(orderId, "purchase.orderId");
        String sku = purchase.g();
        j_2.d(sku, "purchase.sku");
        Long purchaseTime = purchase.d();
        String purchaseToken = purchase.e();
        j_2.d(purchaseToken, "purchase.purchaseToken");
        callback.j(orderId, sku, purchaseTime, purchaseToken);
    }

    @Override
    public void onFail() {
        this.failCallback.invoke();
    }

    /**
     * The cast only narrows how the callback is called. onPurchase passes exactly String, String,
     * Long, String.
     */
    public PurchaseCallback(r_2<? super String, ? super String, ? super Long, ? super String, u_2> success, a_2<u_2> fail) {
        this.successCallback = (r_2<String, String, Long, String, u_2>) success;
        this.failCallback = fail;
    }
}
