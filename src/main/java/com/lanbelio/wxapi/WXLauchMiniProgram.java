package com.lanbelio.wxapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

/**
 * 打开微信小程序。本构建不带微信开放平台 SDK：已安装微信时打开微信，未安装时提示安装。
 */
public class WXLauchMiniProgram {

    private static final String TAG = "WXLauchMiniProgram";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * @param appId     应用在微信开放平台的 AppID
     * @param miniId    小程序原始 ID
     * @param path      小程序页面路径
     * @param miniType  0 正式版，1 开发版，2 体验版
     * @return 是否打开了微信
     */
    public static boolean openWXLauchMiniProgram(String appId, Context context, String miniId, String path, String miniType) {
        if (context == null) {
            return false;
        }
        Log.i(TAG, "launch mini program app=" + appId + " mini=" + miniId + " path=" + path + " type=" + miniType);
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_LONG).show();
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, "com.tencent.mm.ui.LauncherUI"));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
