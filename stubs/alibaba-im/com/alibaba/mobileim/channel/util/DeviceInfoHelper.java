/*
 * Reports only os, osVer, model and brand from android.os.Build.
 */
package com.alibaba.mobileim.channel.util;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for OpenIM's DeviceInfoHelper: the device description sent with a login.
 */
public class DeviceInfoHelper {
    public static Map<String, String> getLoginDeviceInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("os", "android");
        info.put("osVer", String.valueOf(Build.VERSION.RELEASE));
        info.put("model", String.valueOf(Build.MODEL));
        info.put("brand", String.valueOf(Build.BRAND));
        return info;
    }
}
