/*
 * Sets out how to open an MMKV store from a log level, crypt key, expected size, mmap id and root
 * directory, and how to look up a recovery strategy by mmap id or by crypt key.
 */
package storage;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvBuilder {
    public void open(MMKVLogLevel mode, String cryptKey, int expectedSize, String mmapId, String rootDir);

    public MMKVRecoverStrategic withMmapId(String mmapId);

    public MMKVRecoverStrategic withCryptKey(String cryptKey);

}
