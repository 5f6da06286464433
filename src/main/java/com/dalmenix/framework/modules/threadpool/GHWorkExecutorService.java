/*
 * Fixed pool of three daemon GHThread workers for data work, kept apart from the HTTP pool.
 */
package com.dalmenix.framework.modules.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 数据操作线程
 * </pre>
 */
public class GHWorkExecutorService extends ThreadPoolExecutor {
    private final static int DEFAULT_THREAD_COUNT = 3;

    /**
     * 固定DEFAULT_THREAD_COUNT个线程，
     * 多余的任务在无界队列中排队等待。
     */
    GHWorkExecutorService() {
        // Its separate queue means slow data tasks never hold up queued HTTP tasks.
        super(DEFAULT_THREAD_COUNT, DEFAULT_THREAD_COUNT, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), GHThreadPoolUtils.threadFactory("J2W Dispatcher", true));
    }
}
