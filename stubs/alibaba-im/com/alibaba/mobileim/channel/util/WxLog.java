package com.alibaba.mobileim.channel.util;

import android.util.Log;

/**
 * Stand-in for OpenIM's WxLog: the SDK's debug log.
 */
public class WxLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
