/*
 * Builds the Retrofit instance the first time ApiConfig.retrofitLazy is read, on top of the shared
 * OkHttpClient.
 */
package app.network;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitInitializer extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final RetrofitInitializer INSTANCE = new RetrofitInitializer();

    public RetrofitInitializer() {
        super(0);
    }

    @Override
    public final Retrofit invoke() {
        return new Retrofit.Builder()
                .baseUrl("https://apis.backend.example")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(ApiConfig.okHttpClientOf(ApiConfig.INSTANCE))
                .build();
    }
}
