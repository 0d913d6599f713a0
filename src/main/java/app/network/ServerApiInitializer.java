/*
 * Creates the ServerApi proxy when ApiConfig.serverApiLazy is first read. That read forces
 * retrofitLazy, which in turn forces okHttpClientLazy, so the client is built first.
 */
package app.network;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

public final class ServerApiInitializer extends Lambda<ServerApi> implements Function0<ServerApi> {
    public static final ServerApiInitializer INSTANCE = new ServerApiInitializer();

    public ServerApiInitializer() {
        super(0);
    }

    @Override
    public final ServerApi invoke() {
        Retrofit r = ApiConfig.retrofitOf(ApiConfig.INSTANCE);
        return r.create(ServerApi.class);
    }
}
