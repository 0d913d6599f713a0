/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served): switches the host of
 * every request at run time, to the domain a request names in its "Domain-Name" header or else to
 * the global domain. Only the members ApiConfig and OkHttpClientInitializer call.
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl globalDomain;
    private volatile boolean debug;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                return chain.proceed(processRequest(chain.request()));
            }
        });
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain = domainName != null ? domains.get(domainName) : globalDomain;
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (domain == null) {
            return builder.build();
        }
        // Only the scheme, host and port are replaced here, unlike RetrofitUrlManager, whose URL
        // parser also puts the domain URL's path in front of the request's path.
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        if (debug) {
            // Prints to standard output, where RetrofitUrlManager logs through Android's Log.
            System.out.println("RetrofitUrlManager: " + request.url() + " -> " + url);
        }
        return builder.url(url).build();
    }
}
