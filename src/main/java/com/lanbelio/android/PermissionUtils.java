/*
 * Checks a set of runtime permissions in one call and, when some are missing, requests only those;
 * the user's answer arrives later in the Activity's onRequestPermissionsResult under the given
 * request code.
 */
package com.lanbelio.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查：全部已授予时返回 true，否则（context 为 Activity 时）申请缺少的权限。
 */
public class PermissionUtils {

    /**
     * Used by the two-argument overload, so result handlers must compare against this value.
     */
    public static final int DEFAULT_REQUEST_CODE = 16;

    public static boolean checkPermission(Context context, String[] permissions) {
        return checkPermission(context, permissions, DEFAULT_REQUEST_CODE);
    }

    public static boolean checkPermission(Context context, String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Each permission is checked on its own so that only denied ones are requested; an
            // empty array returns true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // A non-Activity context, such as the application context, only gets false, and no request
        // dialog appears.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        }
        return false;
    }
}
