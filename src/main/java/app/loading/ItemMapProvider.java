/*
 * Supplies a non-null map from string keys to loadable items.
 */
package app.loading;

import androidx.annotation.RecentlyNonNull;

import java.util.Map;

/**
 * 存储资源的映射
 * 资源的ID对应着一个独立的资源
 */
public interface ItemMapProvider {
    @RecentlyNonNull
    Map<String, LoadableItem> getItems();
}
