/*
 * Starts WeChat authorization through ShareSDK and, when it completes, posts an OauthEvent whose
 * map carries the openid and access_token as strings. Errors and cancellations post nothing, so
 * listeners hear only of success.
 */
package com.dalmenix.application.ghutils;

import com.dalmenix.application.ghevent.OauthEvent;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 微信授权：通过分享 SDK 取得 openid 与 access_token，成功后发送 OauthEvent。
 */
public class WeChatNetWorkUtil {

    public static void wechatOauth() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat == null) {
            return;
        }
        // The listener is set before authorize() so that it receives the result of this call.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (hashMap == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                Object openid = hashMap.get("openid");
                Object accessToken = hashMap.get("access_token");
                // A missing entry is stored as null rather than as the text "null", because
                // String.valueOf is applied only to present values.
                map.put("openid", openid == null ? null : String.valueOf(openid));
                map.put("access_token", accessToken == null ? null : String.valueOf(accessToken));
                OauthEvent oauthEvent = new OauthEvent();
                oauthEvent.map = map;
                GHHelper.eventPost(oauthEvent);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        wechat.authorize();
    }
}
