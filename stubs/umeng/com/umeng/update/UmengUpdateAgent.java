package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's UmengUpdateAgent (com.umeng.update, a discontinued update-check service).
 * No update server is reachable, so a check never finds an update and the dialog listener is never
 * called; the settings are only kept.
 */
public class UmengUpdateAgent {
    private static boolean updateOnlyWifi = true;
    private static boolean updateCheckConfig = true;
    private static UmengDialogButtonListener dialogListener;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateCheckConfig(boolean check) {
        updateCheckConfig = check;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void forceUpdate(Context context) {
    }
}
