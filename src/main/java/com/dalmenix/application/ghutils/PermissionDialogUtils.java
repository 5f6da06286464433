/*
 * Shows a dialog saying a permission is needed and offering to open this app's page in system
 * settings, where the user can switch it on by hand; the cancel button only closes the dialog.
 */
package com.dalmenix.application.ghutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被永久拒绝后，提示用户去系统设置中打开。
 */
public class PermissionDialogUtils {

    public static void showNeverAskAgainDialog(Activity activity) {
        showNeverAskAgainDialog(activity, "相机和存储");
    }

    /**
     * @param permissionName 权限名称，显示在提示中
     */
    public static void showNeverAskAgainDialog(final Activity activity, String permissionName) {
        // No dialog is built for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要" + permissionName + "权限，请在“设置-应用-权限”中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI carrying this app's package name selects which app's
                        // details page opens.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
