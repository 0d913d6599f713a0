/*
 * Keeps the statistics module's key-value state in one MMKV instance. init loads the native
 * library, opens a store named after the environment and moves any SharedPreferences data of the
 * same name into it. Every other method reads or writes a fixed key, or a key with a suffix. All
 * accessors check store first, so before init, or after a failed first init, writes are dropped
 * and reads return false, zero, an empty string or an empty list.
 */
package statistics;

import android.content.Context;
import android.content.SharedPreferences;

import app.tracker.BillingTracker;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import loader.MmkvReloadHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class LocalStore {

    /**
     * 存储功能的存储
     */
    public static MMKV store;

    /**
     * 存储仓库名称
     */
    public static String storeName = "";

    /**
     * 存储仓库打开模式
     */
    public static int processMode = MMKV.SINGLE_PROCESS_MODE;

    /**
     * 保存应用时长
     */
    public static void saveAppDuration(final long value) {
        if (store == null) {
            return;
        }
        store.encode("app_duration", value);
    }

    /**
     * 获取应用时长
     */
    public static long getAppDuration() {
        if (store == null) {
            return 0;
        }
        return store.decodeLong("app_duration", 0L);
    }

    /**
     * 保存事件数据
     */
    public static void saveEventDatas(final List<BillingTracker.TimedEvent> datas) {
        if (store == null) {
            return;
        }
        // Events are kept as one JSON array string under event_datas, and getEventDatas parses it
        // back with JsonUtils, so a corrupt value reads as a partial or empty list.
        final String json = JsonUtils.toJson(datas);
        store.encode("event_datas", json);
    }

    public static void clearEventDatas() {
        if (store == null) {
            return;
        }
        // Clearing writes an empty string, which getEventDatas turns into an empty list.
        store.encode("event_datas", "");
    }

    /**
     * 获取事件数据
     */
    public static List<BillingTracker.TimedEvent> getEventDatas() {
        if (store == null) {
            return new ArrayList<>();
        }
        final String json = store.decodeString("event_datas", "");
        return JsonUtils.fromJsonList(json, BillingTracker.TimedEvent.class);
    }

    public static void saveDeviceUuid(final String env, final String value) {
        if (store == null) {
            return;
        }
        // One key per environment, e.g. env "1" writes "device_uuid_1"; getDeviceUuidFor reads
        // the same key.
        store.encode("device_uuid_" + env, value);
    }

    public static String getDeviceUuid() {
        if (store == null) {
            return "";
        }
        return store.decodeString("device_uuid", "");
    }

    public static String getDeviceUuidFor(final String env) {
        if (store == null) {
            return "";
        }
        return store.decodeString("device_uuid_" + env, "");
    }

    public static boolean isUuidCreated() {
        if (store == null) {
            return false;
        }
        return store.decodeBool("is_create_uuid", false);
    }

    public static void markUuidCreated() {
        if (store == null) {
            return;
        }
        // DeviceIdUtils.initDeviceId sets this flag after the id has been persisted.
        store.encode("is_create_uuid", true);
    }

    public static boolean isDeviceRegistered() {
        if (store == null) {
            return false;
        }
        return store.decodeBool("device_register_success", false);
    }

    public static void markDeviceRegistered() {
        if (store == null) {
            return;
        }
        store.encode("device_register_success", true);
    }

    /**
     * 初始化mmkv
     */
    public static void init(final Context context, final int env) {
        String name = "enjoy_statistics";
        // The environment number is appended, so env 2 opens "enjoy_statistics2" and environments
        // stay apart.
        storeName = name + env;
        try {
            // MMKV data lives in an mmkv folder under the app's files directory, and the loader
            // hook sends native library loading through MmkvReloadHelper.
            MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
                @Override
                public void loadLibrary(String libName) {
                    Logger.debug("重新加载库：" + libName);
                    MmkvReloadHelper.reload(context, libName);
                }
            }, MMKVLogLevel.LevelDebug);
        } catch (Exception e) {
            // On failure store keeps its previous value, so a failed first init leaves every
            // accessor a no-op.
            Logger.debug("mmkv相关库加载失败：" + storeName);
            return;
        }
        // processMode is read here, so it must be set before init to take effect.
        store = MMKV.mmkvWithID(storeName, processMode);
        if (Logger.isEnabled()) {
            Logger.debug("mmkv初始化完成：" + MMKV.getRootDir());
        }

        // 数据迁移
        if (store == null) {
            return;
        }
        String storeId = store.mmapID();
        boolean isImported = store.decodeBool("imported_data_" + storeId, false);
        if (!isImported) {
            // The import source is the SharedPreferences file named like the store. After
            // importing, it is cleared with a synchronous commit.
            SharedPreferences sp = context.getSharedPreferences(storeId, Context.MODE_PRIVATE);
            if (sp != null) {
                store.importFromSharedPreferences(sp);
                if (Logger.isEnabled()) {
                    Logger.debug("导入后的键值对条数：" + store.count() + "  占用空间大小：" + store.totalSize());
                }
                Logger.debug("清理sp中的数据");
                sp.edit().clear().commit();
            }
        } else {
            Logger.debug("sp中的数据已经导入过了");
        }
    }

    public static boolean isGpInstallReferrerDone() {
        if (store == null) {
            return false;
        }
        return store.decodeBool("gp_install_referrer", false);
    }

    public static void markGpInstallReferrerDone() {
        if (store == null) {
            return;
        }
        store.encode("gp_install_referrer", true);
    }

    /**
     * 获取google play install referrer 结果数据
     */
    public static String getInstallReferrer() {
        if (store == null) {
            return "";
        }
        return store.decodeString("get_install_referrer", "");
    }

    /**
     * 保存google play install referrer 结果数据
     */
    public static void saveInstallReferrer(final String value) {
        if (store == null) {
            return;
        }
        // Holds Config's string form, as saved by InstallReferrerHelper after a successful
        // referrer query.
        store.encode("get_install_referrer", value);
    }

    /**
     * 保存设备android id
     */
    public static void saveDeviceAndroidId(final String value) {
        if (store == null) {
            return;
        }
        store.encode("device_android_id", value);
    }

    /**
     * 获取设备android id
     */
    public static String getDeviceAndroidId() {
        if (store == null) {
            return "";
        }
        return store.decodeString("device_android_id", "");
    }

    /**
     * 获取gp历史订单上报
     */
    public static boolean isGpHistoryUploaded(final String orderId) {
        if (store == null) {
            return false;
        }
        // Each order id gets its own flag key, "gp_history_upload_" followed by the id, so orders
        // are marked independently.
        return store.decodeBool("gp_history_upload_" + orderId, false);
    }

    /**
     * 标记订单已上报过
     */
    public static void markGpHistoryUploaded(final String orderId) {
        if (store == null) {
            return;
        }
        store.encode("gp_history_upload_" + orderId, true);
    }
}
