/*
 * Holds the identity values that every request carries, together with three networking singletons.
 * The singletons are lazy and chained: the first getServerApi builds the Retrofit instance, that
 * build creates the OkHttpClient, and each is reused afterwards. configure writes the identity
 * fields and registers the server domains with RetrofitUrlManager. HeaderInterceptor reads the
 * fields anew on every request, so until configure runs they are null and go out as empty headers.
 */
package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;

import app.util.AppHolder;

/**
 * Centralized API configuration for the app.
 * Encapsulates runtime parameters and lazily-initialized networking components.
 */
public final class ApiConfig {
    public static final ApiConfig INSTANCE = new ApiConfig();

    /**
     * Kotlin's lazy with no mode is synchronized, so concurrent first reads still build only one
     * client.
     */
    public static final Lazy<OkHttpClient> okHttpClientLazy = LazyKt.lazy(OkHttpClientInitializer.INSTANCE);
    public static final Lazy<Retrofit> retrofitLazy = LazyKt.lazy(RetrofitInitializer.INSTANCE);
    public static final Lazy<ServerApi> serverApiLazy = LazyKt.lazy(ServerApiInitializer.INSTANCE);

    /**
     * These fields are static and mutable and are written by configure. Because they are read on
     * every request, a later configure call changes the headers of later requests without
     * rebuilding the client.
     */
    public static String userAgent;
    public static String uuid;
    public static String userId;
    public static String openId;

    private ApiConfig() { }

    /**
     * Static bridge used by RetrofitInitializer; calling it forces the client lazy.
     */
    public static final OkHttpClient okHttpClientOf(ApiConfig config) {
        return config.getOkHttpClient();
    }

    /**
     * Static bridge used by ServerApiInitializer; calling it forces the Retrofit lazy.
     */
    public static final Retrofit retrofitOf(ApiConfig config) {
        return config.getRetrofit();
    }

    public static void configure$default(ApiConfig config, boolean isDebug, String userAgent, String uuid,
            String userId, String openId, int mask, Object marker) {
        // Bit 8 of mask drops userId and bit 0x10 drops openId, each defaulting to null; the
        // first three arguments are always passed.
        config.configure(isDebug, userAgent, uuid, (mask & 8) != 0 ? null : userId, (mask & 0x10) != 0 ? null : openId);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClientLazy.getValue();
    }

    public Retrofit getRetrofit() {
        return retrofitLazy.getValue();
    }

    public ServerApi getServerApi() {
        return serverApiLazy.getValue();
    }

    /**
     * AppHolder.application must already be set, because the global domain is read from its
     * resources. isDebug chooses between the two addresses of each named domain.
     */
    public void configure(boolean isDebug, String userAgent, String uuid, String userId, String openId) {
        this.userAgent = userAgent;
        this.uuid = uuid;
        this.userId = userId;
        this.openId = openId;

        RetrofitUrlManager.getInstance().setDebug(isDebug);
        RetrofitUrlManager.getInstance().putDomain("push",
                isDebug ? "https://sit-push.notifyhub.example" : "https://push.notifyhub.example");
        RetrofitUrlManager.getInstance().putDomain("matting",
                isDebug ? "http://192.168.1.181:8086" : "https://matting.imagelab.example");
        // The backend's address is a setting: backend_base_url in res/values/servers.xml.
        RetrofitUrlManager.getInstance().setGlobalDomain(
                AppHolder.application.getString(R.string.backend_base_url));
    }

    public static String getUserAgent() { return userAgent; }
    public static String getUuid() { return uuid; }
    public static String getUserId() { return userId; }
    public static String getOpenId() { return openId; }
}
