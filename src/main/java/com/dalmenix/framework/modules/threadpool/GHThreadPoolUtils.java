package com.dalmenix.framework.modules.threadpool;

import java.util.concurrent.ThreadFactory;

/**
 * <pre>
 *     desc   : 获取新的线程，仅仅有名字不同
 * </pre>
 */
public class GHThreadPoolUtils {

    /**
     * 获取新的线程，仅仅有名字不同。
     *
     * @param name   线程名字
     * @param daemon 是否为守护线程
     * @return 创建GHThread的线程工厂
     */
    public static ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // All threads from one factory share the same name; none is numbered.
                Thread result = new GHThread(runnable, name);
                // Daemon threads do not keep the JVM alive.
                result.setDaemon(daemon);
                return result;
            }
        };
    }
}
