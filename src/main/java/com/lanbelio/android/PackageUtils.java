/*
 * Reads this app's version name and label through the PackageManager of AndroidBaseLibrary's
 * Context, returning an empty string when the Context is unset or the value is missing.
 */
package com.lanbelio.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanbelio.AndroidBaseLibrary;

/**
 * 应用包信息。
 */
public class PackageUtils {

    public static String getVersionName() {
        Context context = AndroidBaseLibrary.getContext();
        if (context == null) {
            return "";
        }
        try {
            // Flag 0 asks for the basic PackageInfo only; a NameNotFoundException for the app's
            // own package is mapped to an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName() {
        Context context = AndroidBaseLibrary.getContext();
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        // The label is resolved from the running app's ApplicationInfo; a null label becomes an
        // empty string.
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
