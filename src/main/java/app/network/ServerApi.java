package app.network;

import com.sysalor.datasource.common.bean.GetShuffleInfo;
import com.sysalor.datasource.common.bean.GetSubscribeCountryConfig;
import com.sysalor.datasource.common.bean.Verify;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Server API endpoints. */
public interface ServerApi {
    // 1) Verify purchase
    @POST("/zone/1.0.1/googlePay/verifyPurchaseVip.html?osType=1")
    Object verifyPurchase(@Body RequestBody body, Continuation<? super Verify> cont);

    // 2) Shuffle info
    @POST("/zone/1.0.1/shuffleClient/getShuffleInfo.htm?osType=1")
    Object fetchShuffleInfo(@Body RequestBody body, Continuation<? super GetShuffleInfo> cont);

    // 3) Subscribe country config
    @POST("/zone/1.0.1/shuffleClient/getSubscribeCountryConfig.htm?osType=1")
    Object fetchSubscribeCountryConfig(@Body RequestBody body, Continuation<? super GetSubscribeCountryConfig> cont);
}
