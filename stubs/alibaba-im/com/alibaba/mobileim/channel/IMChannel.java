package com.alibaba.mobileim.channel;

import android.app.ActivityThread;
import android.app.Application;

/**
 * Stand-in for OpenIM's IMChannel: gives the application the IM channel runs in.
 */
public class IMChannel {
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
