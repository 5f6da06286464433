/*
 * Fixed pool of three daemon GHThread workers for HTTP work, built only inside this package by
 * GHThreadPoolManager.
 */
package com.dalmenix.framework.modules.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : HTTP请求线程池
 * </pre>
 */
public class GHHttpExecutorService extends ThreadPoolExecutor {

    private final static int DEFAULT_THREAD_COUNT = 3;

    GHHttpExecutorService() {
        // Core equals max, so the pool never grows past three, and the unbounded queue holds any
        // extra tasks.
        super(DEFAULT_THREAD_COUNT,DEFAULT_THREAD_COUNT,0L, TimeUnit.MILLISECONDS,new LinkedBlockingQueue(),
                GHThreadPoolUtils.threadFactory("ZWC Dispatcher",true));
    }
}
