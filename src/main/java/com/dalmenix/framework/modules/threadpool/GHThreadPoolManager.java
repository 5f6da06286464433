/*
 * Holds one pool of each kind (HTTP, single-worker, work) behind a single eagerly created manager.
 * Each getter builds its pool on the first call and returns that same instance afterwards. finish
 * shuts down every pool built so far and clears its field, so a later getter builds a fresh pool.
 * All these methods synchronize on the manager, so pool creation and shutdown never interleave.
 */
package com.dalmenix.framework.modules.threadpool;

import com.dalmenix.framework.common.log.L;

import java.util.concurrent.ExecutorService;

/**
 * <pre>
 *     desc   : 获取三种类型的线程池
 * </pre>
 */
public final class GHThreadPoolManager {

    private final static GHThreadPoolManager intance = new GHThreadPoolManager();
    private GHHttpExecutorService zwcHttpExecutor;
    private GHSingleWorkExecutorService ghSingleWorkExecutorService;
    private GHWorkExecutorService ghWorkExecutorService;

    public static GHThreadPoolManager getIntance() {
        return intance;
    }

    /**
     * The lock stops two threads from both seeing null and creating two pools.
     */
    public synchronized ExecutorService getHttpExecutorService() {
        if (zwcHttpExecutor == null) {
            zwcHttpExecutor = new GHHttpExecutorService();
        }
        return zwcHttpExecutor;
    }

    public synchronized ExecutorService getSingWorkExecutorService() {
        if (ghSingleWorkExecutorService == null) {
            ghSingleWorkExecutorService = new GHSingleWorkExecutorService();
        }
        return ghSingleWorkExecutorService;
    }

    public synchronized ExecutorService getWorkExecutorService() {
        if (ghWorkExecutorService == null) {
            ghWorkExecutorService = new GHWorkExecutorService();
        }
        return ghWorkExecutorService;
    }

    /**
     * shutdown lets already queued tasks finish but rejects new ones, so a caller still holding an
     * old reference gets rejections after this.
     */
    public synchronized void finish() {
        L.tag("ZWCThreadPoolMabager");
        L.i("finish()");
        if (zwcHttpExecutor != null) {
            L.tag("ZWCThreadPoolManager");
            L.i("ZWCHttpExecutorService.shutdown()");
            zwcHttpExecutor.shutdown();
            zwcHttpExecutor = null;
        }
        if (ghSingleWorkExecutorService != null) {
            L.tag("ZWCThreadPoolManager");
            L.i("ZWCSingleWorkExecutorServiece.shutdown()");
            ghSingleWorkExecutorService.shutdown();
            ghSingleWorkExecutorService = null;
        }
        if (ghWorkExecutorService != null) {
            L.tag("ZWCThreadPoolManager");
            L.i("ZWCWorkExecutorService.shutdown()");
            ghWorkExecutorService.shutdown();
            ghWorkExecutorService = null;
        }
    }
}
