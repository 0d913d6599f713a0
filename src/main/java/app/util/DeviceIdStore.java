package app.util;

import prefs.PreferenceStore;

public final class DeviceIdStore {

	public static final DeviceIdStore instance = new DeviceIdStore();

	/**
	 * Both IDs live in the "user_info" store. Each returns "" when it has never been set.
	 */
	public String getDeviceUuid() {
		return PreferenceStore.instance.getString("user_info", "register_device_uuid", "");
	}

	public String getDebugDeviceUuid() {
		return PreferenceStore.instance.getString("user_info", "register_device_uuid_debug", "");
	}

	public void setDeviceUuid(String str) {
		PreferenceStore.instance.putString("user_info", "register_device_uuid", str);
	}

	public void setDebugDeviceUuid(String str) {
		PreferenceStore.instance.putString("user_info", "register_device_uuid_debug", str);
	}
}
