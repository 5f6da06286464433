package com.dalmenix.framework.modules.threadpool;

/**
 * <pre>
 *     desc   : 后台任务类型
 * </pre>
 */
public enum BackgroundType {
    /**
     * Task kinds; GHThreadPoolManager offers matching single, HTTP and work pools.
     */
    SINGLEWORK, HTTP, WORK
}
