package com.sensorsdata.analytics.android.sdk.util;

/**
 * Stand-in for Sensors Analytics' SensorsDataUtils: the switches for collecting the Android ID
 * and OAID. Nothing is collected here; the switches are only kept.
 */
public class SensorsDataUtils {
    private static boolean androidIdEnabled = true;
    private static boolean oaidEnabled = true;

    public static void enableAndroidId(boolean enable) {
        androidIdEnabled = enable;
    }

    public static void enableOAID(boolean enable) {
        oaidEnabled = enable;
    }
}
