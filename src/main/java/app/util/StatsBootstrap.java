/*
 * Drives the in-house statistics tracker, BillingTracker, and resolves the device id that
 * Analytics also uses. init configures the tracker only when external-storage write permission is
 * granted. startIfOnline opens a session once, until stopSession clears sessionStarted.
 * getDeviceId tries the tracker's cached UUID first, then the UUID stored in DeviceIdStore, then
 * an id generated from the Android ID and held in the static deviceId field.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.UUID;

import app.tracker.BillingTracker;
import common.AdInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import log.Logger;

public final class StatsBootstrap {

	public static final StatsBootstrap instance = new StatsBootstrap();

	public static boolean sessionStarted;
	public static String deviceId = "";

	public static Application app;

	public static final void init(Application application, boolean isDebug) {
		Intrinsics.checkNotNullParameter(application, "app");
		app = application;

		// checkSelfPermission returns 0 only for PERMISSION_GRANTED. Without permission the
		// tracker stays unconfigured, but app is already set, so startIfOnline can still check the
		// network.
		if (ContextCompat.checkSelfPermission((Context) application, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
			Logger.INSTANCE.debug("没有权限,自家统计库没有初始化");
			return;
		}

		Logger.INSTANCE.debug("自家统计库初始化");
		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.setDebug(isDebug);

		BillingTracker tracker = BillingTracker.getInstance();
		tracker.init(application, isDebug ? 1 : 2);
	}

	public static final void startIfOnline() {
		// Until init runs, app is null, which makes isNetworkAvailable return false and keeps the
		// session closed. The flag is set before the tracker calls, so repeat calls do nothing
		// until stopSession.
		if (!sessionStarted && instance.isNetworkAvailable(app)) {
			sessionStarted = true;
			clearUserId();
			startSession();
		}
	}

	public final boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) (context == null ? null : context.getSystemService("connectivity"));
		if (connectivityManager == null) {
			return false;
		}

		// From API 23 the active network counts only if it carries a cellular, Wi-Fi or Ethernet
		// transport. No active network, null capabilities, or any other transport on its own gives
		// false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
			if (networkCapabilities != null) {
				if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
					return true;
				}
				if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
					return true;
				}
				if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
					return true;
				}
			}
			return false;
		}
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo == null) {
			return false;
		}
		return activeNetworkInfo.isAvailable();
	}

	public static final void clearUserId() {
		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.registerDevice(null);
	}

	public static final void recordEvent(String category, String action, long j, String str) {
		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.reportPurchase(category, action, j, str);
		// Each purchase report is uploaded at once, whereas addRecords does not call flushCache.
		flushCache();
	}

	public static final void addRecords(ArrayList<AdInfo> arrayList, String str) {
		Intrinsics.checkNotNullParameter(arrayList, "arrayList");

		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.reportPurchaseHistory(arrayList, str, false);
	}

	public static final void flushCache() {
		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.forceUploadProbes();
	}

	public static final String getDeviceId(Context context, boolean isDebug) {
		Intrinsics.checkNotNullParameter(context, "context");

		StatsBootstrap statsBootstrap = instance;
		String uuid = getUuid(isDebug);
		if (!TextUtils.isEmpty(uuid)) {
			return uuid;
		}

		// Example: with no stored UUID and an empty deviceId, the first call generates and caches
		// an id, and later calls return it. If generation fails, it returns an empty string,
		// deviceId stays empty, and the next call tries again.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = statsBootstrap.generateDeviceId(context);
		}

		return deviceId;
	}

	public static final synchronized String getUuid(boolean isDebug) {
		String cachedUuid = getCachedUuid();

		if (cachedUuid != null && cachedUuid.length() != 0) {
			return cachedUuid;
		}

		String deviceUuid = isDebug ? DeviceIdStore.instance.getDebugDeviceUuid() : DeviceIdStore.instance.getDeviceUuid();
		if (deviceUuid == null || deviceUuid.length() == 0) {
			return "";
		}

		// Newlines are stripped and the value is written back under the same debug or release key,
		// so later reads get the cleaned text. Example: ab\ncd becomes abcd.
		if (StringsKt.contains(deviceUuid, "\n", false)) {
			deviceUuid = StringsKt.replace(deviceUuid, "\n", "", false);
		}

		if (isDebug) {
			DeviceIdStore.instance.setDebugDeviceUuid(deviceUuid);
		} else {
			DeviceIdStore.instance.setDeviceUuid(deviceUuid);
		}

		return deviceUuid;
	}

	public static final String getCachedUuid() {
		return BillingTracker.getInstance().getDeviceUuid(true);
	}

	public static final void addProbe(String event) {
		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.addProbe(event);
	}

	public static final void startSession() {
		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.reportActiveDuration();
	}

	public static final void stopSession() {
		sessionStarted = false;

		BillingTracker billingTracker = BillingTracker.getInstance();
		billingTracker.onBackground();
	}

	@SuppressLint({"HardwareIds"})
	public final String generateDeviceId(Context context) {
		String uuid;
		String expression;
		try {
			String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
			// An empty Android ID, or the one fixed value excluded here, gets a random UUID that
			// differs on every call. getDeviceId caches the result so that it stays stable within
			// the process.
			if (!TextUtils.isEmpty(string) && !Intrinsics.areEqual("9774d56d682e549c", string)) {
				Intrinsics.checkNotNullExpressionValue(string, "androidId");

				byte[] bytes = string.getBytes(Charsets.UTF_8);
				Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");

				// nameUUIDFromBytes derives a version 3 UUID from the UTF-8 bytes, so the same
				// Android ID always yields the same UUID.
				uuid = UUID.nameUUIDFromBytes(bytes).toString();
				expression = "nameUUIDFromBytes(androi\u2026toByteArray()).toString()";

				Intrinsics.checkNotNullExpressionValue(uuid, expression);
				return uuid;
			}

			uuid = UUID.randomUUID().toString();
			expression = "randomUUID().toString()";

			Intrinsics.checkNotNullExpressionValue(uuid, expression);
			return uuid;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including reading the setting, yields an empty string.
			return "";
		}
	}
}
