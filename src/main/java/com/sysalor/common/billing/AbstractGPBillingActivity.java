/*
 * Runs purchase restore for billing activities on top of the shared BillingManager singleton.
 * onCreate and onResume pass this activity to the manager's init. When shouldRestorePurchases is
 * true, restoreBuyState sets the SKU list, starts billing and registers a purchase listener. That
 * listener's outcome sets the Google Play subscription flag and calls onRestoreBuyState. When a
 * purchase is found, it also registers a history listener, and handleRestoreResult hands the order
 * to the subclass's payForOrder only when the history has more than one entry.
 */
package com.sysalor.common.billing;

import android.os.Bundle;

import com.sysalor.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import log.Logger;

import u3.RestoreMessages;

import app.billing.BillingActivityListener;
import app.billing.BillingManager;
import app.billing.SubscriptionConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHolder;

public abstract class AbstractGPBillingActivity extends BaseActivity {
    /**
     * Body of the queryHistory listener, kept static with the activity passed in. For example, a
     * successful result with 2 history entries calls payForOrder. A failure, a null history, or 0
     * or 1 entries runs callback instead, or does nothing when callback is null, as on the restore
     * path.
     */
    public static final void handleRestoreResult(Function0 callback, AbstractGPBillingActivity this$0, String $orderId, String $productId, long $purchaseTime, String $purchaseToken, boolean succeeded, List history) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($orderId, "$orderId");
        Intrinsics.checkNotNullParameter($productId, "$productId");
        Intrinsics.checkNotNullParameter($purchaseToken, "$purchaseToken");
        if (succeeded && history != null && history.size() > 1) {
            this$0.payForOrder($orderId, $productId, $purchaseTime, $purchaseToken, callback);
        } else if (callback != null) {
            callback.invoke();
        }
    }

    // Default-argument bridge for queryHistory: bit 0x10 of the mask means the callback was omitted.
    public static void queryHistoryWithDefaults(AbstractGPBillingActivity activity, String orderId, String productId, long purchaseTime, String purchaseToken, Function0 callback, int mask, Object marker) {
        // A non-null marker means a super call, which is refused. For example, mask 16 gives 16 &
        // 0x10 = 16, so callback is replaced by null whatever was passed.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryHistory");
        }
        activity.queryHistory(orderId, productId, purchaseTime, purchaseToken, (mask & 0x10) != 0 ? null : callback);
    }

    public void onRestoreBuyState() {
        Logger.INSTANCE.debug("restoreBuyStateCallBack");
    }

    /**
     * Called from handleRestoreResult with the callback given to queryHistory, which can be null.
     */
    public abstract void payForOrder(String orderId, String productId, long purchaseTime, String purchaseToken, Function0<Unit> fail);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BillingManager.Companion companion = BillingManager.Companion;
        // init is given this activity here and again on every onResume. It runs before the
        // subscribe listener is set.
        companion.getInstance().init(this);
        companion.getInstance().setSubscribeListener(shouldRestorePurchases(), new BillingActivityListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingManager.Companion.getInstance().init(this);
    }

    public void onSkusPriceCallback() {
        Logger.INSTANCE.debug("getSkusPriceCallBack");
    }

    /**
     * Read both when the subscribe listener is registered in onCreate and on each restoreBuyState
     * call, where it picks the branch.
     */
    public abstract boolean shouldRestorePurchases();

    public void restoreBuyState() {
        if (shouldRestorePurchases()) {
            String packageName = getPackageName();
            // The SKU list depends on the package name. Two known packages each get a monthly and
            // a yearly SKU, and any other package sets an empty list.
            ArrayList arrayList = Intrinsics.areEqual(packageName, "music.videomaker.editor.tempo.vinkle.beat.vunkle.effect") ? CollectionsKt.arrayListOf(new String[]{"vunkle.month.6.99", "vunkle.year.39.99_3"}) : Intrinsics.areEqual(packageName, "pdf.mergepdf.compress.pdfeditor.convert.split.scan.pdfreader") ? CollectionsKt.arrayListOf(new String[]{"pdf.month.3.99", "pdf.year.14.99_3"}) : new ArrayList();
            BillingManager.Companion companion = BillingManager.Companion;
            companion.getInstance().setSkus(arrayList);
            // Billing starts before the purchase listener is registered below, and
            // onSkusPriceCallback is handed in as its callback.
            companion.getInstance().startBilling(this, this::onSkusPriceCallback);
            Logger.INSTANCE.debug("restoreBuyState");
            queryPurchases(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Logger.INSTANCE.debug("restorePayStatusFail");
                    // No owned purchase clears the subscription flag. The toast appears only in
                    // debuggable builds.
                    SubscriptionConfig.INSTANCE.setGooglePlaySub(false);
                    if (AppHolder.isDebuggable()) {
                        ToastUtils.INSTANCE.show(RestoreMessages.failed);
                    }
                    AbstractGPBillingActivity.this.onRestoreBuyState();
                    return Unit.INSTANCE;
                }
            }, new Function4<String, String, Long, String, Unit>() {
                @Override
                public Unit invoke(String orderId, String productId, Long purchaseTime, String purchaseToken) {
                    long time = purchaseTime.longValue();
                    Intrinsics.checkNotNullParameter(orderId, "orderId");
                    Intrinsics.checkNotNullParameter(productId, "productId");
                    Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
                    Logger.INSTANCE.debug("restorePayStatusSuccess");
                    SubscriptionConfig.INSTANCE.setGooglePlaySub(true);
                    if (AppHolder.isDebuggable()) {
                        ToastUtils.INSTANCE.show(RestoreMessages.succeeded);
                    }
                    AbstractGPBillingActivity.this.onRestoreBuyState();
                    // onRestoreBuyState runs before the history listener is set. Mask 16 drops the
                    // fail callback, so a failed or short history leads to nothing further.
                    AbstractGPBillingActivity.queryHistoryWithDefaults(AbstractGPBillingActivity.this, orderId, productId, time, purchaseToken, null, 16, null);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        BillingManager.Companion companion = BillingManager.Companion;
        // With restore disabled, billing restarts only if no SKU details have loaded yet (isConnected()
        // is the helper's isSkuDetailsNotLoaded()) or a SKU has no price. Otherwise nothing happens.
        if (companion.getInstance().isConnected() || companion.getInstance().isSkuDetailMissing()) {
            Logger.INSTANCE.debug("GooglePurchaseWrap.getInstance().isNullSkuInfo() || GooglePurchaseWrap.getInstance().priceHasNull()");
            companion.getInstance().startBilling(this, this::onSkusPriceCallback);
        }
    }

    public final void queryHistory(String orderId, String productId, long purchaseTime, String purchaseToken, Function0<Unit> fail) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        // Only registers a listener. handleRestoreResult runs when the manager reports a result,
        // using the arguments captured here.
        BillingManager.Companion.getInstance().setQueryListener((succeeded, history) ->
                handleRestoreResult(fail, this, orderId, productId, purchaseTime, purchaseToken, succeeded, history));
    }

    public final void queryPurchases(Function0<Unit> fail, Function4<? super String, ? super String, ? super Long, ? super String, Unit> success) {
        Intrinsics.checkNotNullParameter(fail, "fail");
        Intrinsics.checkNotNullParameter(success, "success");
        // PurchaseCallback routes onOwnedPurchase to success and onNoOwnedPurchases to fail.
        BillingManager.Companion.getInstance().setPurchaseListener(new PurchaseCallback(success, fail));
    }
}
