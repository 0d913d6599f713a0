/*
 * Records configuration requests in ConfigStore: each request method stores its own fixed key,
 * such as "getFonts", together with the request id it was given. The $default variants mirror
 * Kotlin default arguments: bit 1 in mask means requestId was left out, and -1 is stored instead.
 * requestSubscribeCountryConfigData differs by storing a non-null string rather than an id. No
 * state is kept here; ConfigStore holds all of it.
 */
package app.network;

import app.store.ConfigStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigRequests {
    public static final ConfigRequests INSTANCE = new ConfigRequests();

    private ConfigRequests() { }

    public static void requestFonts$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        // Example: requestFonts$default(INSTANCE, 7, 1, null) ignores the 7 and stores -1 under
        // "getFonts", while a mask of 0 stores 7.
        requests.requestFonts((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestMusicTypes$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        requests.requestMusicTypes((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestPipTypes$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        requests.requestPipTypes((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestSubscribeCountryConfig$default(ConfigRequests requests, int requestId, int mask,
            Object marker) {
        requests.requestSubscribeCountryConfig((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestHomeBanner$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        requests.requestHomeBanner((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestToolConfig$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        requests.requestToolConfig((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestAppConfig$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        requests.requestAppConfig((mask & 1) != 0 ? -1 : requestId);
    }

    public static void requestUserConfig$default(ConfigRequests requests, int requestId, int mask, Object marker) {
        requests.requestUserConfig((mask & 1) != 0 ? -1 : requestId);
    }

    /**
     * Each call passes its id to ConfigStore under the same fixed key, whatever id an earlier call
     * used.
     */
    public void requestHomeBanner(int requestId) {
        ConfigStore.INSTANCE.put("getHomeBanner", requestId);
    }

    public void requestToolConfig(int requestId) {
        ConfigStore.INSTANCE.put("getToolConfig", requestId);
    }

    public void requestAppConfig(int requestId) {
        ConfigStore.INSTANCE.put("getAppConfig", requestId);
    }

    public void requestUserConfig(int requestId) {
        ConfigStore.INSTANCE.put("getUserConfig", requestId);
    }

    public void requestFonts(int requestId) {
        ConfigStore.INSTANCE.put("getFonts", requestId);
    }

    public void requestPipTypes(int requestId) {
        ConfigStore.INSTANCE.put("getPipTypeList", requestId);
    }

    public void requestMusicTypes(int requestId) {
        ConfigStore.INSTANCE.put("getMusicTypeList", requestId);
    }

    public void requestSubscribeCountryConfig(int requestId) {
        ConfigStore.INSTANCE.put("getSubscribeCountryConfig", requestId);
    }

    /**
     * A null data throws before ConfigStore is touched. This key is separate from the one that
     * requestSubscribeCountryConfig writes.
     */
    public void requestSubscribeCountryConfigData(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ConfigStore.INSTANCE.put("getSubscribeCountryConfigData", data);
    }
}
