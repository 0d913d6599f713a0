/*
 * Rewrites every outgoing request to carry the identity values from ApiConfig, reading them fresh
 * on each call, then passes the request down the chain.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        // User-Agent is removed first because addHeader appends, which would leave any earlier
        // agent next to the configured one.
        Request.Builder withoutUserAgent = chain.request().newBuilder().removeHeader("User-Agent");
        String userAgent = ApiConfig.getUserAgent();
        // OkHttp rejects null header values, so each missing value is sent as an empty string
        // instead.
        if (userAgent == null) userAgent = "";
        String uuid = ApiConfig.getUuid();
        if (uuid == null) uuid = "";
        String userId = ApiConfig.getUserId();
        if (userId == null) userId = "";
        String openId = ApiConfig.getOpenId();
        if (openId == null) openId = "";

        Request.Builder builder = withoutUserAgent
                .addHeader("User-Agent", userAgent)
                .addHeader("x-uuid", uuid)
                .addHeader("x-userid", userId)
                .addHeader("x-openid", openId);
        return chain.proceed(builder.build());
    }
}
