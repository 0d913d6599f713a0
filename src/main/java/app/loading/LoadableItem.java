package app.loading;

import androidx.annotation.RecentlyNonNull;

/**
 * 基础内容资源接口
 */
public interface LoadableItem {

    /**
     * @return 资源名称
     */
    @RecentlyNonNull
    String getName();

    /**
     * @return 资源加载状态
     */
    int getState();

    /**
     * 资源加载状态
     */
    enum LoadState {
        /**
         * 准备失败
         */
        @RecentlyNonNull
        NOT_READY,

        /**
         * 准备完成
         */
        @RecentlyNonNull
        READY;
    }

}
