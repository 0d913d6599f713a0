package app.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import app.util.AppHolder;

public final class OkHttpClientInitializer extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final OkHttpClientInitializer INSTANCE = new OkHttpClientInitializer();

    public OkHttpClientInitializer() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        // The URL manager wraps the builder so domains set in ApiConfig.configure are swapped in
        // per request.
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance()
                .with(new OkHttpClient.Builder());

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(AppHolder.isDebuggable()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // The logging interceptor is added before the header interceptor, so it logs each request
        // before User-Agent and the x- headers are set. Full request and response bodies are logged
        // only in a debuggable build.
        return builder
                .addInterceptor(logging)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .retryOnConnectionFailure(true)
                .build();
    }
}
