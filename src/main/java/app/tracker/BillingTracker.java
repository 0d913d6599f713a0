/*
 * Singleton tracker that collects named events in memory, registers the device with the reporting
 * server, and posts active-time, install-referrer and purchase reports through the inherited send
 * path. init must run first: it sets the context, picks server URLs from the environment, restores
 * up to 1000 saved events and starts fetching the advertising id. Events upload in batches once
 * five are queued, or on each five-minute tick once the device is registered, and a single
 * reporting flag keeps one batch in flight. Any report built while the app has no uuid is parked
 * in pendingRequests under its URL and replayed after registration succeeds.
 */
package app.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import common.AdInfo;
import common.Config;
import common.EmptyCallback;
import common.LabeledItem;
import network.AppInfo;
import network.HttpCallback;
import network.HttpClient;
import pdf.logicpdf.compress.pdfeditor.convert.split.scan.pdf.R;
import statistics.DeviceIdUtils;
import statistics.InstallReferrerHelper;
import statistics.JsonUtils;
import statistics.LocalStore;
import statistics.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;

public class BillingTracker extends EventTracker {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    public static volatile BillingTracker instance;
    /**
     * Uuid remembered here when AppInfo has none; it may be generated by DeviceIdUtils and is what
     * registration sends.
     */
    public String cachedUuid;
    /**
     * Last product type passed to reportPurchaseHistory; its success callback and the replay after
     * registration mark history uploaded for this value.
     */
    public String purchaseProductType;
    /**
     * Filled asynchronously by AdIdLoader and null until that finishes, so an early registration
     * or referrer report may send it as null.
     */
    public String deviceAdId;

    public int getEnvironment() {
        return environment;
    }

    /**
     * Prefers the uuid AppInfo already holds; otherwise re-inits AppInfo once and caches what it
     * yields. A new id is made only when that is still empty and autoGenerateIfMissing is true, so
     * with false the result can be empty or null.
     */
    public String getDeviceUuid(boolean autoGenerateIfMissing) {
        String appUuid = AppInfo.getInstance().getUuid();
        if (!TextUtils.isEmpty(appUuid)) {
            return appUuid;
        }

        if (TextUtils.isEmpty(cachedUuid)) {
            AppInfo.getInstance().init(context);
            cachedUuid = AppInfo.getInstance().getUuid();
            if (TextUtils.isEmpty(cachedUuid) && autoGenerateIfMissing) {
                cachedUuid = DeviceIdUtils.initDeviceId(context);
            }
        }
        return cachedUuid;
    }

    /**
     * An event name with the epoch-millis time it was recorded; the probe list keeps these in
     * insertion order.
     */
    public static class TimedEvent {
        public String name;
        public long timestamp;

        public TimedEvent(String name, long timestamp) {
            this.name = name;
            this.timestamp = timestamp;
        }
    }

    /**
     * Defaults to 3, but setEnvironment overrides it during init.
     */
    public int environment = 3;
    /**
     * Prefix for the purchase report URLs, and so also part of the keys those reports are parked
     * under in pendingRequests.
     */
    public String baseUrl = "";
    /**
     * True while an event batch is in flight; uploadProbes starts no other batch until a callback
     * or the missing-uuid path clears it.
     */
    public boolean reporting = false;
    /**
     * Unsent events, guarded by synchronizing on the list itself; capped at 1000 with the oldest
     * dropped first.
     */
    public List<TimedEvent> probeList = new LinkedList<>();
    /**
     * Minimum queue size for a non-forced upload.
     */
    public int probeLimit = 5;
    /**
     * Cleared after one successful active-duration report, which stops further ones for the life
     * of this object.
     */
    public boolean activeReportAllowed = true;
    /**
     * Blocks reportActiveDuration; starts true, is cleared on each registration call and is set
     * again only when a registration request is actually sent.
     */
    public boolean registering = true;
    /**
     * Pseudo id kept from the latest non-empty value passed to registration or reportUtmSource.
     */
    public String userPseudoId;

    /**
     * The unsynchronized read is the fast path; the second check inside the lock stops two threads
     * that both passed the first from each creating an instance.
     */
    public static BillingTracker getInstance() {
        if (instance == null) {
            synchronized (BillingTracker.class) {
                if (instance == null) {
                    instance = new BillingTracker();
                }
                return instance;
            }
        }
        return instance;
    }

    /**
     * Static setter used by AdIdLoader; returns the value it stored.
     */
    public static String setDeviceAdId(BillingTracker tracker, String adId) {
        tracker.deviceAdId = adId;
        return adId;
    }

    /**
     * Pushes the identity into AppInfo, then re-inits AppInfo and rebuilds the common parameters
     * so later requests carry the new values.
     */
    public void setPackageInfo(String packageName, String versionName, String openId) {
        if (Logger.isEnabled()) {
            Logger.debug("packageName:" + packageName + "   appVersion:" + versionName + "  openId:" + openId);
        }
        AppInfo.getInstance().setPackageName(packageName);
        AppInfo.getInstance().setVersionName(versionName);
        AppInfo.getInstance().setOpenId(openId);
        AppInfo.getInstance().init(context);
        fillCommonParams();
    }

    /**
     * Stores the channel name and refreshes the common parameters so it appears on every later
     * request.
     */
    public void setStoreChannel(String appId) {
        AppInfo.getInstance().setChannel(appId);
        fillCommonParams();
    }

    /**
     * Picks purchase and analytics URLs for 1, 2 or 3, with plain-http hosts for 1 and 2 on
     * devices older than Lollipop. Any other value leaves baseUrl as it was and the analytics URL
     * empty. It reads a string resource through context, so it must run after EventTracker.init.
     */
    public void setEnvironment(int targetEnvironment) {
        environment = targetEnvironment;
        String analyticsUrl;
        switch (environment) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    baseUrl = "https://sit-buy.beta-svc.example/zone/1.0.1";
                    analyticsUrl = "https://sit-analytics.gamma-svc.example/vsAnalytics/1.0.1";
                } else {
                    baseUrl = "http://sit-buy.beta-svc.example:88/zone/1.0.1";
                    analyticsUrl = "http://tanalytics.gamma-svc.example/vsAnalytics/1.0.1";
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    baseUrl = "https://buy.beta-svc.example/zone/1.0.1";
                    analyticsUrl = "https://analytics.gamma-svc.example/vsAnalytics/1.0.1";
                } else {
                    baseUrl = "http://buy.delta-svc.example/zone/1.0.1";
                    analyticsUrl = "http://analytics.epsilon-svc.example/vsAnalytics/1.0.1";
                }
                break;
            case 3:
                baseUrl = "https://cn-buy.alpha-svc.example/zone/1.0.1";
                analyticsUrl = "https://cn-analytics.alpha-svc.example/vsAnalytics/1.0.1";
                break;
            default:
                analyticsUrl = "";
                break;
        }
        // The stats server is the one the app's settings name (res/values/servers.xml); the paths stay.
        String statsBaseUrl = context.getString(R.string.stats_base_url);
        // The pattern takes in the scheme, the host and any port, such as the :88 of the
        // pre-Lollipop test address. An empty analytics URL from the default case has no match and
        // stays empty. replaceFirst reads '$' and '\' in the replacement as group syntax, so the
        // configured server string must not contain them.
        baseUrl = baseUrl.replaceFirst("^https?://[^/]+", statsBaseUrl);
        analyticsUrl = analyticsUrl.replaceFirst("^https?://[^/]+", statsBaseUrl);
        // Only the analytics URL goes to HttpClient; purchase reports instead build full URLs from
        // baseUrl.
        HttpClient.getInstance().setBaseUrl(analyticsUrl);
    }

    @Override
    public void init(Context context, int environment) {
        // Must come first: it sets context and pendingRequests, which setEnvironment and the
        // report methods rely on.
        super.init(context, environment);
        setEnvironment(environment);

        // A failed package lookup is only printed, and the channel is then not set either, since
        // both calls share this try.
        try {
            PackageInfo pi =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            setPackageInfo(pi.packageName, pi.versionName, "");
            setStoreChannel("GOOGLEPLAY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restoring under the list lock keeps addProbe on other threads from interleaving. If
        // storage holds more than 1000 events the oldest are cut: with 1200 stored, indices 0 to
        // 199 are cleared and the newest 1000 are kept.
        synchronized (probeList) {
            List<TimedEvent> stored = LocalStore.getEventDatas();
            if (stored.size() > 1000) {
                stored.subList(0, stored.size() - 1000).clear();
            }
            probeList.addAll(stored);
        }

        AppInfo.getInstance().markStart();
        fillCommonParams();

        // Uses a new single-thread executor on each init that finds the id missing, so the caller
        // is not blocked by the lookup.
        if (TextUtils.isEmpty(deviceAdId)) {
            Executors.newSingleThreadExecutor().execute(new AdIdLoader(this));
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        AppInfo.getInstance().markEnd();
        synchronized (probeList) {
            LocalStore.saveEventDatas(probeList);
        }
    }

    @Override
    public void onPeriodicTick() {
        super.onPeriodicTick();
        if (!LocalStore.isDeviceRegistered()) {
            registerDevice(AppInfo.getInstance().getUserId());
        } else {
            uploadProbes(null, true);
        }
    }

    /**
     * With a uuid, posts the events as JSON through send. Without one, the params are parked under
     * the event URL, replacing any earlier parked batch, and the reporting flag is reset so a
     * later upload can try again. The callback is then never called, so the events stay in the
     * list.
     */
    public final void sendEventReport(String userId, List<TimedEvent> events, EmptyCallback callback) {
        HashMap<String, String> params = new HashMap<>(5);
        params.put("userId", userId == null ? "" : userId);
        params.put("uuId", AppInfo.getInstance().getUuid());
        params.put("eventData", JsonUtils.toJson(events));
        if (TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
            if (pendingRequests != null) {
                pendingRequests.put("/clientEvent/eventDataReport.html?osType=1", params);
            }
            Logger.error("uuid is empty，please check it");
            reporting = false;
            return;
        }
        String url = "/clientEvent/eventDataReport.html?osType=1";
        send(url, params, callback);
    }

    /**
     * Returns early when fewer than probeLimit events wait and force is false (three queued and
     * unforced: nothing sent), when a batch is already in flight, or when the list is empty.
     */
    public final void uploadProbes(String userId, boolean force) {
        Logger.debug("探针暂未上报条数：" + probeList.size());
        int idx;
        synchronized (probeList) {
            if ((probeList.size() < probeLimit && !force) || reporting || probeList.size() == 0) {
                return;
            }
            reporting = true;
            // The count at send time. Events added while the request is pending sit after this
            // index and survive the trim on success.
            idx = probeList.size();
            if (Logger.isEnabled()) {
                Logger.debug("探针上报数据：" + JsonUtils.toJson(probeList));
            }
            // The live list is passed, and it is serialised inside this locked block, before other
            // threads can add to it.
            sendEventReport(userId, probeList, new EmptyCallback() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // Drops the saved copy; whatever stays unsent is saved again on the next
                    // onBackground.
                    LocalStore.clearEventDatas();
                    synchronized (getProbeList(BillingTracker.this)) {
                        // idx - 1 because removeFirstItems removes indices 0 through end
                        // inclusive; with idx 5 it removes five events.
                        removeSentEvents(BillingTracker.this, getProbeList(BillingTracker.this), idx - 1);
                    }
                    Logger.debug("SUCCESS 探针暂未上报条数结果：" + getProbeList(BillingTracker.this).size());
                    clearReporting(BillingTracker.this);
                }

                @Override
                public void onError(int code, String msg) {
                    // On error nothing is removed, so the same events, plus any new ones, go out
                    // in the next attempt.
                    super.onError(code, msg);
                    Logger.debug("ERROR 探针暂未上报条数结果：" + getProbeList(BillingTracker.this).size());
                    clearReporting(BillingTracker.this);
                }
            });
        }
    }

    /**
     * Static accessors let the anonymous callbacks reach these fields; clearReporting always
     * returns false.
     */
    public static boolean clearReporting(BillingTracker tracker) {
        return tracker.reporting = false;
    }

    public static List getProbeList(BillingTracker tracker) {
        return tracker.probeList;
    }

    public static String getBaseUrl(BillingTracker tracker) {
        return tracker.baseUrl;
    }

    public static String getPurchaseProductType(BillingTracker tracker) {
        return tracker.purchaseProductType;
    }

    public static void removeSentEvents(BillingTracker tracker, List events, int idx) {
        tracker.removeFirstItems(events, idx);
    }

    /**
     * All or nothing: if the list has fewer than end + 1 items, nothing is removed. With end 4, a
     * list of 7 loses its first five items and a list of 3 is left alone.
     */
    public final synchronized void removeFirstItems(List list, int end) {
        if (list == null || list.size() - 1 < end) {
            return;
        }
        for (int i = 0; i <= end - 0; i++) {
            list.remove(0);
        }
    }

    /**
     * Registers with an empty pseudo id, which keeps any stored userPseudoId.
     */
    public void registerDevice(String userId) {
        registerDeviceWithPseudoId(userId, "");
    }

    public void registerDeviceWithPseudoId(String userId, String pseudoId) {
        AppInfo.getInstance().setUserId(userId);
        // Cleared first, so active-duration reports are not blocked when this returns early
        // without sending.
        registering = false;
        // Once the device is registered, only the user id update above has any effect.
        if (LocalStore.isDeviceRegistered()) {
            return;
        }
        // An AppInfo uuid is persisted through DeviceIdUtils before deciding whether it still
        // needs registering.
        if (!TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
            String deviceId = AppInfo.getInstance().getUuid();
            DeviceIdUtils.persistDeviceId(context, deviceId);
            // A uuid this device did not create was registered before; one it created is
            // registered below.
            if (!LocalStore.isUuidCreated()) {
                LocalStore.markDeviceRegistered();
                return;
            }
            cachedUuid = deviceId;
        }

        // With no uuid yet, AppInfo is re-inited. If that finds one, no request is sent here, and
        // it is marked registered only when this device did not create it. Otherwise a fresh id is
        // generated and registered.
        if (TextUtils.isEmpty(cachedUuid)) {
            AppInfo.getInstance().init(context);
            cachedUuid = AppInfo.getInstance().getUuid();
            if (!TextUtils.isEmpty(cachedUuid)) {
                if (!LocalStore.isUuidCreated()) {
                    LocalStore.markDeviceRegistered();
                }
                return;
            }
            cachedUuid = DeviceIdUtils.initDeviceId(context);
        }
        // Set only when a request actually goes out; only the next call to this method clears it.
        registering = true;
        HashMap<String, String> params = new HashMap<>(5);
        params.put("userId", userId == null ? "" : userId);
        params.put("deviceUuid", AppInfo.getInstance().getDeviceId());
        params.put("uuId", cachedUuid);
        if (!TextUtils.isEmpty(pseudoId)) {
            userPseudoId = pseudoId;
        }
        // Null when no pseudo id has ever been given.
        params.put("userPseudoId", userPseudoId);
        params.put("deviceAdId", deviceAdId);
        initTrackingSdk();
        send("/clientDevice/registerNewDevice.html?osType=1", params, new EmptyCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    LabeledItem result = JsonUtils.fromJson(data, LabeledItem.class);
                    // Registration counts only when the reply parses, its index is 1 and its label
                    // is non-empty. Anything else leaves the device unregistered, so the next tick
                    // tries again.
                    if (result == null || result.getIndex() != 1 || TextUtils.isEmpty(result.getLabel())) {
                        return;
                    }
                    LocalStore.markDeviceRegistered();
                    // replay the requests that were queued while the uuid was missing
                    if (pendingRequests != null) {
                        // The parked active-duration params are sent as queued; send merges fresh
                        // common params and fills the empty uuId from AppInfo if it now has one.
                        if (pendingRequests.containsKey("/clientDevice/activeDeviceReport.html?osType=1")) {
                            send("/clientDevice/activeDeviceReport.html?osType=1", pendingRequests.get("/clientDevice/activeDeviceReport.html?osType=1"), new HttpCallback() {
                                @Override
                                public void onError(int code, String msg) {
                                }

                                @Override
                                public void onSuccess(String data) {
                                    activeReportAllowed = false;
                                }
                            });
                            pendingRequests.remove("/clientDevice/activeDeviceReport.html?osType=1");
                        }
                        if (pendingRequests.containsKey("/clientDevice/upDeviceUtmSource.html?osType=1")) {
                            // The parked UTM params are discarded and the report is rebuilt from
                            // current state; that call may again request the referrer instead of
                            // sending.
                            reportUtmSource("");
                            pendingRequests.remove("/clientDevice/upDeviceUtmSource.html?osType=1");
                        }
                        // These keys are rebuilt from the current baseUrl, so they match the
                        // parked entries only if baseUrl has not changed since they were queued.
                        String historyUrl = getBaseUrl(BillingTracker.this) + "/googlePay/purchaseHistoryRecordReport.html";
                        if (pendingRequests.containsKey(historyUrl)) {
                            // Replayed without a callback, so the upload is marked at once for the
                            // last product type rather than on a successful reply.
                            report(historyUrl, pendingRequests.get(historyUrl));
                            pendingRequests.remove(historyUrl);
                            LocalStore.markGpHistoryUploaded(getPurchaseProductType(BillingTracker.this));
                        }
                        String purchaseUrl = getBaseUrl(BillingTracker.this) + "/googlePay/purchaseReport.html";
                        if (pendingRequests.containsKey(purchaseUrl)) {
                            // Also sent without a callback, so unlike reportPurchase's own success
                            // path it marks nothing.
                            report(purchaseUrl, pendingRequests.get(purchaseUrl));
                            pendingRequests.remove(purchaseUrl);
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply or a failed replay is only logged.
                    Logger.error(e.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    public static boolean disableActiveReport(BillingTracker tracker) {
        return tracker.activeReportAllowed = false;
    }

    /**
     * Skipped after one success or while a registration request is outstanding. Without a uuid,
     * the params are parked for replay after registration. Errors are ignored, so a later call
     * retries.
     */
    public void reportActiveDuration() {
        if (!activeReportAllowed || registering) {
            return;
        }
        String userId = AppInfo.getInstance().getUserId();
        HashMap<String, String> params = new HashMap<>(5);
        params.put("userId", userId == null ? "" : userId);
        params.put("uuId", AppInfo.getInstance().getUuid());
        params.put("activeDuration", String.valueOf(LocalStore.getAppDuration()));
        if (TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
            if (pendingRequests != null) {
                pendingRequests.put("/clientDevice/activeDeviceReport.html?osType=1", params);
            }
            Logger.error("uuid is empty，please check it");
            return;
        }
        send("/clientDevice/activeDeviceReport.html?osType=1", params, new HttpCallback() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(String data) {
                disableActiveReport(BillingTracker.this);
            }
        });
    }

    /**
     * Sends the install referrer once: it is skipped after a successful send, and while no
     * referrer is stored it asks InstallReferrerHelper for one and returns, leaving the sending to
     * a later call.
     */
    public void reportUtmSource(String pseudoId) {
        if (LocalStore.isGpInstallReferrerDone()) {
            return;
        }
        if (!TextUtils.isEmpty(pseudoId)) {
            userPseudoId = pseudoId;
        }
        if (TextUtils.isEmpty(LocalStore.getInstallReferrer())) {
            InstallReferrerHelper.requestReferrer(context, null);
            return;
        }
        if (!TextUtils.isEmpty(LocalStore.getInstallReferrer())) {
            HashMap<String, String> params = new HashMap<>(5);
            params.put("uuId", AppInfo.getInstance().getUuid());
            params.put("userId", AppInfo.getInstance().getUserId());
            params.put("lang", AppInfo.getInstance().getLanguageTag());
            params.put("channelName", AppInfo.getInstance().getChannel());
            params.put("appVersion", AppInfo.getInstance().getVersionName());
            params.put("pkgName", AppInfo.getInstance().getPackageName());
            params.put("userPseudoId", userPseudoId);
            params.put("deviceAdId", deviceAdId);
            initTrackingSdk();
            // Parked params are not reused on replay; registration calls this method again
            // instead.
            if (TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
                if (pendingRequests != null) {
                    pendingRequests.put("/clientDevice/upDeviceUtmSource.html?osType=1", params);
                }
                Logger.error("uuid is empty，please check it");
                return;
            }
            String url = "/clientDevice/upDeviceUtmSource.html?osType=1";
            // UtmSourceCallback marks the referrer done on success, so later calls return at the
            // first check.
            send(url, params, new UtmSourceCallback(this));
        }
    }

    /**
     * Does nothing until an install referrer is stored; then it calls Config.getInstance() and
     * discards the result.
     */
    public static void initTrackingSdk() {
        if (TextUtils.isEmpty(LocalStore.getInstallReferrer())) {
            return;
        }
        Config.getInstance();
    }

    /**
     * Blank names are dropped. When the list passes 1000 events the oldest is removed, and then a
     * normal upload is tried, which sends only once probeLimit is reached.
     */
    public void addProbe(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        synchronized (probeList) {
            probeList.add(new TimedEvent(eventName, System.currentTimeMillis()));
            if (probeList.size() > 1000) {
                probeList.remove(0);
            }
        }
        uploadProbes(AppInfo.getInstance().getUserId(), false);
    }

    /**
     * Uploads whatever is queued, however few.
     */
    public void forceUploadProbes() {
        uploadProbes(AppInfo.getInstance().getUserId(), true);
    }

    /**
     * Overload passing an empty appsflyerId.
     */
    public void reportPurchase(String orderId, String productId, long purchaseTime, String purchaseToken) {
        reportPurchase(orderId, productId, purchaseTime, purchaseToken, "");
    }

    public void reportPurchase(String orderId, String productId, long purchaseTime, String purchaseToken, String appsflyerId) {
        if (Logger.isEnabled()) {
            Logger.debug("orderId：" + orderId + "productId：" + productId + "purchaseTime：" + purchaseTime + "purchaseToken：" + purchaseToken);
        }
        HashMap<String, String> params = new HashMap<>(5);
        params.put("orderId", orderId);
        params.put("productId", productId);
        params.put("purchaseTime", String.valueOf(purchaseTime));
        params.put("purchaseToken", purchaseToken);
        params.put("appsflyer_id", appsflyerId);
        params.put("uuId", AppInfo.getInstance().getUuid());
        params.put("channelname", AppInfo.getInstance().getChannel());
        params.put("lang", AppInfo.getInstance().getLanguageTag());
        params.put("versionName", AppInfo.getInstance().getVersionName());
        params.put("pkgName", AppInfo.getInstance().getPackageName());
        // The full URL is also the parking key that registration rebuilds to replay this report.
        String url = baseUrl + "/googlePay/purchaseReport.html";
        if (TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
            if (pendingRequests != null) {
                pendingRequests.put(url, params);
            }
            Logger.error("uuid is empty，please check it");
            return;
        }
        send(url, params, new EmptyCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A successful purchase also marks subs history uploaded, so a later unforced
                // reportPurchaseHistory for subs is skipped.
                LocalStore.markGpHistoryUploaded("subs");
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                Logger.error("eventReportPurchase error! responseCode:" + code + ",errorMsg:" + msg);
            }
        });
    }

    public void reportPurchaseHistory(List<AdInfo> records, String productType, boolean forceUpload) {
        reportPurchaseHistory(records, productType, forceUpload, "");
    }

    /**
     * Null or empty records are ignored, and once history for this type is marked uploaded only
     * forceUpload sends it again. productType must be non-null: "inapp" maps to 1 and any other
     * value to 2.
     */
    public void reportPurchaseHistory(List<AdInfo> records, String productType, boolean forceUpload, String appsflyerId) {
        if (records == null || records.isEmpty()) {
            return;
        }

        String data = JsonUtils.toJson(records);
        boolean gpHistoryUploaded = LocalStore.isGpHistoryUploaded(productType);
        if (gpHistoryUploaded && !forceUpload) {
            return;
        }
        // Stored for the callback, which reads it when the reply arrives, so it marks whichever
        // type was set most recently.
        purchaseProductType = productType;
        Logger.debug("历史订单数据：" + data);
        HashMap<String, String> params = new HashMap<>(5);
        params.put("purchaseHistoryData", data);
        params.put("productType", productType.equals("inapp") ? "1" : "2");
        params.put("appsflyer_id", appsflyerId);
        params.put("uuId", AppInfo.getInstance().getUuid());
        params.put("channelname", AppInfo.getInstance().getChannel());
        params.put("lang", AppInfo.getInstance().getLanguageTag());
        params.put("versionName", AppInfo.getInstance().getVersionName());
        params.put("pkgName", AppInfo.getInstance().getPackageName());
        String url = baseUrl + "/googlePay/purchaseHistoryRecordReport.html";
        if (TextUtils.isEmpty(AppInfo.getInstance().getUuid())) {
            if (pendingRequests != null) {
                pendingRequests.put(url, params);
            }
            Logger.error("uuid is empty，please check it");
            return;
        }
        send(url, params, new EmptyCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                LocalStore.markGpHistoryUploaded(purchaseProductType);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                Logger.error("eventReportPurchaseHistory error! responseCode:" + code + ",errorMsg:" + msg);
            }
        });
    }
}
