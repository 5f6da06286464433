/*
 * Thread that lowers its own priority to background before running its task.
 */
package com.dalmenix.framework.modules.threadpool;

import android.os.Process;

/**
 * <pre>
 *     desc   : 设置线程的优先级。
 * </pre>
 */
public class GHThread extends Thread {

    public GHThread(Runnable runnable, String name) {
        super(runnable, name);
    }

    @Override
    public void run() {
        // This runs on the new thread, so the priority applies to it.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
