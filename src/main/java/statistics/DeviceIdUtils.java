/*
 * Creates, stores and reads device identifiers. initDeviceId builds a date-prefixed random id
 * through IdGenerator. persistDeviceId then stores it in LocalStore under a key per tracker
 * environment and writes it to a text file, which writeTextFile does only when
 * hasStoragePermission passes, under the root chosen by getStorageRoot. createUuidFromAndroidId
 * separately derives a UUID from the Android ID, or a random one, and saves it. LocalStore must be
 * initialised first, or its save calls do nothing.
 */
package statistics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import app.tracker.BillingTracker;
import network.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class DeviceIdUtils {

    /**
     * Today's date is formatted as yyyy-MM-dd because IdGenerator reads its year, month and day
     * digits. The id is then persisted, set on AppInfo and flagged as created, and it is returned
     * whether or not the file write succeeded.
     */
    public static String initDeviceId(final Context context) {
        // 初始化uuid || 生成设备id
        String deviceId = IdGenerator.generateId(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        persistDeviceId(context, deviceId);

        AppInfo.getInstance().setUuid(deviceId);
        LocalStore.markUuidCreated();
        return deviceId;
    }

    public static String persistDeviceId(final Context context, final String deviceId) {
        // A null or empty id is neither stored nor written, and the caller gets an empty string
        // back.
        if (TextUtils.isEmpty(deviceId)) {
            return "";
        }
        // 保存设备id 区分环境
        int env = BillingTracker.getInstance().getEnvironment();
        // The environment number becomes the key suffix, so ids saved for different environments
        // do not overwrite each other.
        LocalStore.saveDeviceUuid(String.valueOf(env), deviceId);
        // 保存设备id到文件
        String packageName = AppInfo.getInstance().getPackageName();
        String directory = ".videoshowsta/" + packageName;
        // E.g. env 1 and package "a.b" write ".videoshowsta/a.b/1_data_id.txt" under the storage
        // root.
        String fileName = env + "_data_id.txt";
        writeTextFile(context, deviceId, directory, fileName);
        return deviceId;
    }

    /**
     * 读取文本文件
     */
    public static String readTextFile(final String path, final String fileName) {
        // Reads the whole file into a buffer sized by available() and decodes it as UTF-8. A
        // missing file or any exception yields an empty string, so callers cannot tell absence
        // from failure.
        try {
            final File file = new File(path + File.separator + fileName);
            if (Logger.isEnabled()) {
                Logger.debug("file path:" + file.getPath());
            }
            if (!file.exists()) {
                return "";
            }
            try {
                // 创建输入流
                FileInputStream fin = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[fin.available()];
                    fin.read(buffer);
                    return new String(buffer, "UTF-8");
                } finally {
                    fin.close();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 写文本文件
     * 没有权限会失败
     */
    public static boolean writeTextFile(final Context context, final String text, final String directory, final String fileName) {
        // Returns true only after the text has been written and the stream closed. Missing
        // permission, a failed create or an IO error returns false. Existing content is replaced,
        // because FileOutputStream opens without append.
        final String writePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // 检查存储权限
        if (!hasStoragePermission(context, writePermission)) {
            return false;
        }
        final String rootPath = getStorageRoot(context);

        final File filePath = new File(rootPath + File.separator + directory);
        if (!filePath.exists()) {
            // The mkdirs result is not checked; the later exists() test on the file decides
            // whether a write is attempted.
            filePath.mkdirs();
        }
        final File file = new File(filePath.getAbsolutePath() + File.separator + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (file.exists()) {
            try {
                OutputStreamWriter out;
                out = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                try {
                    out.write(text);
                    out.flush();
                } finally {
                    out.close();
                }
                return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 根据androidId生成uuid，获取不到时随机生成
     */
    public static String createUuidFromAndroidId(final Context context) {
        String uuid = "";
        try {
            final ContentResolver cr = context.getContentResolver();
            final String androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);

            // Only a non-empty Android ID other than this fixed value is hashed. Otherwise uuid
            // stays empty and the random branch below runs.
            if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                // nameUUIDFromBytes is deterministic, so the same Android ID always maps to the
                // same uuid.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
                Logger.info("createUuid-uuid:" + uuid);
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }

        LocalStore.saveDeviceAndroidId(uuid);
        return uuid;
    }

    /**
     * 是否有某个存储权限
     */
    public static boolean hasStoragePermission(final Context context, final String permission) {
        if (context == null) {
            return false;
        }
        // From Android 10 no runtime permission is checked, because getStorageRoot then points at
        // app-specific storage. A null context still reports false first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * android 10开始分区存储，获取存储根目录的路径
     */
    public static String getStorageRoot(final Context context) {
        // If getExternalFilesDir returns null on Android 10 or later, this falls through to the
        // shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // android 10
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
