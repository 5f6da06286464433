/*
 * Launches a WeChat mini program page through the WeChat open SDK and returns what sendReq
 * reports. It returns false without sending when the context is null or WeChat is not installed,
 * and in the second case it also shows a long toast.
 */
package com.lanbelio.wxapi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 打开微信小程序：经微信开放平台 SDK 发出打开小程序的请求；未安装微信时提示安装。
 */
public class WXLauchMiniProgram {

    private static final String TAG = "WXLauchMiniProgram";

    /**
     * @param appId     应用在微信开放平台的 AppID
     * @param miniId    小程序原始 ID
     * @param path      小程序页面路径
     * @param miniType  0 正式版，1 开发版，2 体验版
     * @return 是否把请求交给了微信
     */
    public static boolean openWXLauchMiniProgram(String appId, Context context, String miniId, String path, String miniType) {
        if (context == null) {
            return false;
        }
        Log.i(TAG, "launch mini program app=" + appId + " mini=" + miniId + " path=" + path + " type=" + miniType);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_LONG).show();
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId;
        req.path = path;
        // NumberUtils.toInt returns 0 for a null or non-numeric miniType, so bad input falls back
        // to 0, the release version in the doc comment. For example, "2" selects the trial version
        // and "x" gives 0.
        req.miniprogramType = NumberUtils.toInt(miniType);
        return api.sendReq(req);
    }
}
