/*
 * Answers device questions: connectivity of the active network, screen size in pixels, the first
 * IPv4 address and ANDROID_ID. Every method except getIpAddress reads the Context held by
 * AndroidBaseLibrary. Before init, those methods give false, "none" or an empty string instead of
 * failing.
 */
package com.lanbelio.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.lanbelio.AndroidBaseLibrary;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息：网络状态、屏幕尺寸、IP、设备标识。
 */
public class DeviceInfo {

    /**
     * Shared by the three connectivity checks; null means no context, no ConnectivityManager or no
     * active network.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        Context context = AndroidBaseLibrary.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // Wi-Fi and mobile both require isConnected, so a network that is still connecting counts
        // as neither.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 网络类型：wifi、mobile、none。
     */
    public static String getNetworkTypeStr() {
        if (isWifiConnected()) {
            return "wifi";
        }
        if (isMobileConnected()) {
            return "mobile";
        }
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, gives "other";
        // "none" comes only when there is no connected active network.
        return isNetworkAvailable() ? "other" : "none";
    }

    /**
     * 屏幕分辨率，形如 1080x1920。
     */
    public static String getScreenSize() {
        Context context = AndroidBaseLibrary.getContext();
        if (context == null) {
            return "";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes first in the current orientation, so a 1080 by 1920 portrait screen reads
        // "1080x1920" and the two values swap after rotation.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 本机第一个非回环 IPv4 地址，没有时为空串。
     */
    public static String getIpAddress() {
        try {
            // Interfaces and addresses are walked in platform order, and the first IPv4 address
            // outside loopback wins; a null interface list throws inside Collections.list and
            // lands in the catch.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // 无法读取网卡时返回空串
        }
        return "";
    }

    /**
     * 设备标识（取 ANDROID_ID，不读取 IMEI）。
     */
    public static String getImei() {
        Context context = AndroidBaseLibrary.getContext();
        if (context == null) {
            return "";
        }
        // ANDROID_ID needs no runtime permission; a null from the settings provider becomes an
        // empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
