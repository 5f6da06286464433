/*
 * Pool of at most one daemon worker, so its tasks run one at a time in submission order.
 */
package com.dalmenix.framework.modules.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 单线程实例
 * </pre>
 */
public class GHSingleWorkExecutorService extends ThreadPoolExecutor {
    GHSingleWorkExecutorService() {
        // With zero core threads, a worker is started only when a task arrives and none exists. It
        // exits after 60 milliseconds idle.
        super(0, 1, 60L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), GHThreadPoolUtils.threadFactory("J2W Dispatcher", true));
    }
}
