/*
 * Holds app and device identity in one shared instance. init resolves a per-environment device
 * uuid from LocalStore or from a file on external storage, an id derived from the Android id, and
 * the locale and build fields. setChannel, setPackageName and setVersionName supply the rest.
 * getUserAgent, getUuid, getUserId and getOpenId feed HttpClient's request headers. setPackageName
 * should run before init, because init builds the storage file path from getPackageName. markStart
 * and markEnd record the session length in seconds to LocalStore.
 */
package network;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.tracker.BillingTracker;
import statistics.DeviceIdUtils;
import statistics.LocalStore;
import statistics.Logger;

import java.io.File;
import java.util.Locale;

public class AppInfo {
    /**
     * Empty until init or setUuid sets it; when it is empty, HttpClient falls back to a "uuId"
     * request parameter.
     */
    public String uuid = "";
    public String deviceId = "";
    public String openId = "";
    public String userId = "";
    public String versionName;
    public String osVersion;
    public String model;
    public String brand;
    public String packageName;
    public String channel;
    public String language;
    /**
     * Seconds since the epoch, set by markStart and subtracted in saveDuration.
     */
    public long startTime;

    public static AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getChannel() {
        return channel;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Uses the values from setChannel, setPackageName and setVersionName; any that are unset
     * appear as "null".
     */
    public String getUserAgent() {
        // With channel "gp", package "com.example.app" and version "2.1" on Android 13 this gives
        // "gp/com.example.app/2.1 (Linux; U; Android 13; MODEL/BRAND)".
        return channel + "/" + packageName + "/" + versionName + " (Linux; U; Android " + Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + "/" + android.os.Build.BRAND + ")";
    }

    public void init(Context context) {
        // The environment value is part of both the LocalStore key and the file name, so each
        // environment keeps its own uuid.
        String env = String.valueOf(BillingTracker.getInstance().getEnvironment());
        // 自己获取uuid
        String localUuId = LocalStore.getDeviceUuidFor(env);
        // Falls back to the stored uuid that has no environment key.
        if (TextUtils.isEmpty(localUuId)) {
            localUuId = LocalStore.getDeviceUuid();
        }
        if (TextUtils.isEmpty(localUuId)) {
            // 尝试从SD卡读取原来使用的用户ID
            String fileName = ".videoshowsta/" + getInstance().getPackageName() + "/" + env + "_data_id.txt";

            //检查读存储卡权限
            Boolean hasReadPermission = DeviceIdUtils.hasStoragePermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPermission) {
                String uuidFromFile = "";
                // On Android 10 and later the app-specific external directory is tried first, and
                // the shared storage root is read whenever that gives an empty result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File appExternalDir = context.getExternalFilesDir(null);
                    if (appExternalDir != null) {
                        uuidFromFile = DeviceIdUtils.readTextFile(appExternalDir.getAbsolutePath(), fileName);
                    }
                }
                if (TextUtils.isEmpty(uuidFromFile)) {
                    uuidFromFile = DeviceIdUtils.readTextFile(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName);
                }
                localUuId = uuidFromFile;
            } else {
                // Without read permission nothing is recovered, and uuid stays empty.
                localUuId = "";
            }
            // A recovered id is cached under the environment, so the next init takes the first
            // lookup and skips the file read.
            if (!TextUtils.isEmpty(localUuId)) {
                LocalStore.saveDeviceUuid(env, localUuId);
            }
        } else {
            //检查当前环境文件是否存在
            Boolean uuidFileExists = false;
            // Without write permission uuidFileExists stays false, so persistDeviceId is still
            // called.
            Boolean hasWritePermission = DeviceIdUtils.hasStoragePermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWritePermission) {
                String packageName = getInstance().getPackageName();
                String storageRoot = DeviceIdUtils.getStorageRoot(context);
                String uuidFilePath = storageRoot + File.separator + ".videoshowsta/" + packageName + "/" + env + "_data_id.txt";
                File file = new File(uuidFilePath);
                uuidFileExists = file.exists();
            }
            // The stored uuid is written out to external storage, where a later init with empty
            // LocalStore can read it back in the branch above.
            if (!uuidFileExists) {
                DeviceIdUtils.persistDeviceId(context, localUuId);
            }
        }
        // This can still be empty, because no new uuid is generated here; the empty case is only
        // logged below.
        this.uuid = localUuId;

        // A cached id is used first, and it is derived from the Android id only when the stored
        // value is "".
        this.deviceId = LocalStore.getDeviceAndroidId();
        if (this.deviceId.equals("")) {
            this.deviceId = DeviceIdUtils.createUuidFromAndroidId(context);
        }
        if (TextUtils.isEmpty(uuid)) {
            Logger.error("uuid is empty，please check it");
        }
        // For example "en-US"; when the country is empty the result ends in a hyphen, as in "en-".
        language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        osVersion = android.os.Build.VERSION.RELEASE;
        model = android.os.Build.MODEL;
        brand = android.os.Build.BRAND;
        Logger.error("uuid is " + uuid + "  lang：" + language);
    }

    public String getLanguageTag() {
        return language;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void markStart() {
        // Whole seconds, so a session shorter than one second is recorded as 0 or 1.
        startTime = System.currentTimeMillis() / 1000;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void markEnd() {
        long endTime = System.currentTimeMillis() / 1000;
        saveDuration(endTime);
    }


    public void saveDuration(long endTime) {
        // If markStart was never called, startTime is 0 and the saved duration is the full epoch
        // time in seconds.
        long duration = endTime - startTime;
        LocalStore.saveAppDuration(duration);
    }
}
