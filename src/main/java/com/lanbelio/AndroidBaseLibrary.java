/*
 * Keeps one static Context for the library's helpers; getContext returns null until init has run.
 */
package com.lanbelio;

import android.content.Context;

/**
 * 基础库入口：保存应用的 Context，供库内各组件使用（由 Application 在启动时 init）。
 */
public class AndroidBaseLibrary {

    private static Context sContext;

    public static void init(Context context) {
        // Storing the application context when one exists keeps a passed Activity from being held
        // by the static field.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
