/*
 * Declares purchase verification and two configuration fetches in Kotlin's suspend form: each call
 * takes a Continuation and returns either the result or the suspension marker.
 */
package app.network;

import com.sysalor.datasource.common.bean.GetShuffleInfo;
import com.sysalor.datasource.common.bean.GetSubscribeCountryConfig;
import com.sysalor.datasource.common.bean.Verify;

import kotlin.coroutines.Continuation;

public interface RemoteDataSource {
    // Verify purchases
    Object verifyPurchase(
            String productId,
            String type,
            long price,
            String orderId,
            String purchaseToken,
            String receipt,
            Continuation<? super Verify> cont
    );

    // Shuffle info
    Object fetchShuffleInfo(Continuation<? super GetShuffleInfo> cont);

    // Subscription config by country
    Object fetchSubscribeCountryConfig(String country, Continuation<? super GetSubscribeCountryConfig> cont);
}
