/*
 * Holds one eagerly created, stateless instance reached through getInstance; the private
 * constructor stops any other instance from being made.
 */
package com.dalmenix.framework.modules.download;

/**
 * <pre>
 *     desc   : 下载管理（GHHelper.getDownloader() 返回的单例）。
 *              当前代码中没有调用下载的地方，因此只提供单例。
 * </pre>
 */
public final class GHDownloadManager {
    private static final GHDownloadManager instance = new GHDownloadManager();

    private GHDownloadManager() {
    }

    public static GHDownloadManager getInstance() {
        return instance;
    }
}
