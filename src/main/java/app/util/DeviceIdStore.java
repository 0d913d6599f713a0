/*
 * Reads and writes the release and debug device UUIDs as two separate keys in the user_info group
 * of KeyValueStore. StatsBootstrap uses them as its stored fallback when the tracker has no cached
 * id.
 */
package app.util;

import storage.KeyValueStore;

public final class DeviceIdStore {

	public static final DeviceIdStore instance = new DeviceIdStore();

	public String getDeviceUuid() {
		return KeyValueStore.store.getString("user_info", "register_device_uuid", "");
	}

	public String getDebugDeviceUuid() {
		return KeyValueStore.store.getString("user_info", "register_device_uuid_debug", "");
	}

	public void setDeviceUuid(String str) {
		KeyValueStore.store.putString("user_info", "register_device_uuid", str);
	}

	public void setDebugDeviceUuid(String str) {
		KeyValueStore.store.putString("user_info", "register_device_uuid_debug", str);
	}
}
