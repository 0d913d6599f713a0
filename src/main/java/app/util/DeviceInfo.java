/*
 * Gathers device and app facts for diagnostics and request headers: the CPU ABI, the app version,
 * a filtered model name, the screen size, GPU strings and storage sizes. buildDeviceReport formats
 * these into a text block between separator lines, and getUserAgent formats them into a user-agent
 * line. Both read the version from the package manager, which can throw NameNotFoundException.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.opengl.GLES30;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {

	public static final DeviceInfo instance = new DeviceInfo();
	public static final DeviceInfo INSTANCE = instance;

	public static final String getCpuAbi() {
		String str;
		String[] abis = Build.SUPPORTED_ABIS;
		boolean noAbis = true;
		// Uses the first ABI, which is the most preferred one. When the platform reports no ABIs
		// it falls back to the literal ARMv7.
		if (abis != null && abis.length != 0) {
			noAbis = false;
		}
		if (noAbis) {
			str = "ARMv7";
		} else {
			str = abis[0];
			Intrinsics.checkNotNullExpressionValue(str, "Build.SUPPORTED_ABIS[0]");
		}
		return str;
	}

	public static final String buildDeviceReport(Context context, String str) {
		Intrinsics.checkNotNullParameter(context, "context");

		DeviceInfo info = instance;

		// Storage values are read before the try, so a StatFs failure propagates instead of being
		// caught below.
		String dataCapacity = Formatter.formatFileSize(context, getDataCapacity());
		String dataAvailable = Formatter.formatFileSize(context, getDataAvailable());

		long[] storageSizes = getStorageSizes(context);

		String sdCapacity = Formatter.formatFileSize(context, storageSizes[0]);
		String sdAvailable = Formatter.formatFileSize(context, storageSizes[1]);

		StringBuilder sb = new StringBuilder();

		try {
			sb.append("\n\n--------------------------------------------\n");
			sb.append("App Version:" + info.getAppVersion(context) + "\n");
			sb.append("Android Version:" + Build.VERSION.RELEASE + "\n");
			sb.append("Device Model:" + Build.BRAND + "-" + Build.MODEL + "\n");
			sb.append("Device Width:" + ScreenKt.getScreenWidth(context) + "\n");
			sb.append("Device Height:" + ScreenKt.getScreenHeight(context) + "\n");
			sb.append("Device CPU:" + getCpuAbi() + "\n");
			sb.append("Device GPU:" + GLES30.glGetString(GLES30.GL_RENDERER) + "  " + GLES30.glGetString(GLES30.GL_VENDOR) + "\n");
			sb.append("Device Capacity:" + dataCapacity + "\n");
			sb.append("Device Available:" + dataAvailable + "\n");
			sb.append("Device Capacity(SD Card):" + sdCapacity + "\n");
			sb.append("Device Available(SD Card):" + sdAvailable + "\n");
			sb.append("--------------------------------------------\n");
			if (str != null) {
				sb.append(str);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String report = sb.toString();
		Intrinsics.checkNotNullExpressionValue(report, "builder.toString()");
		return report;
	}

	public static final String getUserAgent(Context context) throws PackageManager.NameNotFoundException {
		Intrinsics.checkNotNullParameter(context, "context");

		String packageName = String.valueOf(context.getPackageName());

		DeviceInfo info = instance;

		return "GOOGLEPLAY/" + packageName + "/" + info.getAppVersion(context) + " (Linux; U; Android " + Build.VERSION.RELEASE + "; " + info.getDeviceModel() + "/" + Build.BRAND + ")";
	}

	public static final long[] getStorageSizes(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		long[] sizes = new long[2];

		// Without mounted external storage both entries stay 0. Otherwise the app's external files
		// directory is measured, or its internal files directory when the external one is null.
		if (Environment.getExternalStorageState().equals("mounted")) {
			File externalFilesDir = context.getExternalFilesDir("");
			if (externalFilesDir == null) {
				externalFilesDir = context.getFilesDir();
				Intrinsics.checkNotNullExpressionValue(externalFilesDir, "context.filesDir");
			}

			StatFs statFs = new StatFs(externalFilesDir.getPath());

			// Index 0 holds total bytes and index 1 holds bytes available to the app, each
			// computed as block size times a block count.
			sizes[0] = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
			sizes[1] = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
		}

		return sizes;
	}

	public static final long getDataAvailable() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

		return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
	}

	public static final long getDataCapacity() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

		return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
	}


	public final String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
		Intrinsics.checkNotNullParameter(context, "<this>");
		String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 1).versionName;
		Intrinsics.checkNotNullExpressionValue(str, "packageManager.getPackag\u2026T_ACTIVITIES).versionName");
		return str;
	}

	public final String getDeviceModel() {
		String str = Build.MODEL;

		// The pattern keeps runs of letters, digits, hyphens, whitespace, dots, semicolons and
		// slashes. Any other character ends a run and is dropped.
		Matcher matcher = Pattern.compile("[a-zA-Z0-9-\\s\\.;/]+").matcher(str);
		int i = 0;
		StringBuilder sb = new StringBuilder();
		while (matcher.find(i)) {
			String group = matcher.group();
			// A run that is exactly one space is dropped, so a lone space between two removed
			// characters vanishes.
			if (!Intrinsics.areEqual(group, " ")) {
				sb.append(group);
			}
			// A greedy run stops at a character outside the class, so resuming one past its end
			// skips only that character. Example: A™B matches A, resumes at 2 and matches B,
			// giving AB.
			i = matcher.end() + 1;
			// For AB the run ends at 2 and i becomes 3. The break keeps find from receiving a
			// start past the input length, which it rejects with an exception.
			if (i >= str.length()) {
				break;
			}
		}

		String model = sb.toString();
		Intrinsics.checkNotNullExpressionValue(model, "builder.toString()");
		return model;
	}

}
