/*
 * Reads app and device facts through the application context from GHHelper: version name and code
 * from the package manager, the Android ID, display metrics, and whether a network is connected. A
 * failed package lookup gives empty or zero values instead of an exception.
 */
package com.dalmenix.framework.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.dalmenix.framework.mvp.presenter.GHHelper;

/**
 * <pre>
 *     desc   : 应用信息：版本、设备号、屏幕尺寸、网络状态。
 * </pre>
 */
public final class AppUtils {

    private AppUtils() {
    }

    private static PackageInfo packageInfo() {
        Context context = GHHelper.getInstance();
        // Asks for this app's own package with no flags; if it is not found, null is returned, and
        // both version getters turn that into a default.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本名，如 "3.2.0"；取不到时为空串
     */
    public static String getVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号；取不到时为 0
     */
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(GHHelper.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 屏幕尺寸（像素）
     */
    public static DisplayMetrics getWindowsSize() {
        return GHHelper.getInstance().getResources().getDisplayMetrics();
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) GHHelper.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network, or when the active one is not connected.
        return info != null && info.isConnected();
    }
}
