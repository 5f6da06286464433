/*
 * Logs through android.util.Log: info messages only after init(true, ...), error messages always.
 * The tag set with tag() is kept per thread and stays in use for every later log on that thread
 * until it is replaced; without one, the default tag is used.
 */
package com.dalmenix.framework.common.log;

import android.content.Context;
import android.util.Log;

/**
 * <pre>
 *     desc   : 日志工具。L.tag(tag) 设置下一条日志的标签，L.i/L.e 输出；未调用 init(true, ...) 时只输出错误日志。
 * </pre>
 */
public final class L {
    private static final String DEFAULT_TAG = "GH";
    /**
     * 是否输出调试日志
     */
    private static volatile boolean isOpen = false;
    /**
     * 每个线程各自的标签，避免不同线程的日志互相覆盖标签
     */
    private static final ThreadLocal<String> TAG = new ThreadLocal<>();

    private L() {
    }

    /**
     * The context is not used.
     */
    public static void init(boolean open, Context context) {
        isOpen = open;
    }

    public static void tag(String tag) {
        TAG.set(tag);
    }

    private static String currentTag() {
        String tag = TAG.get();
        return tag == null || tag.length() == 0 ? DEFAULT_TAG : tag;
    }

    public static void i(String message) {
        if (isOpen) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.i(currentTag(), String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (isOpen) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String message) {
        // 错误日志始终输出
        Log.e(currentTag(), String.valueOf(message));
    }
}
