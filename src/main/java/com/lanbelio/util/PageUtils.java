/*
 * Opens the system wireless settings screen from any context.
 */
package com.lanbelio.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统页面。
 */
public class PageUtils {

    /**
     * 打开系统网络设置。
     */
    public static void openNetworkSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
