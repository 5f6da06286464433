/*
 * Sets up MobSDK and ShareSDK from an XML resource and sends shares through ShareSDK platforms.
 * joinShare opens the resource, and pullDevInfo turns its appKey and appSecret elements and the
 * attributes of each known platform element into a MobSDKInfo; MobSDK.init then gets the keys and
 * ShareSDK.setPlatformDevInfo gets each platform's settings. The two share overloads differ only
 * in their listener: both warn by toast when a WeChat target lacks the client, look the platform
 * up by the name in ShareInfo and pass it the share parameters. sendImageToWechat bypasses the SDK
 * and opens WeChat's image share screen directly.
 */
package com.lanbelio.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.util.FileProviderUtils;
import com.lanbelio.view.WebViewUtils;
import com.lanbelio.view.webpage.IWebPageClient;
import com.lanbelio.view.webpage.ShareInfo;
import com.mob.MobSDK;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * @ desc: 分享相关工具
 **/

public class ShareUtils {
    public static final String TAG = "ShareUtils";
    private static String app_id = null;

    /**
     * 通过微信的图片分享界面发送图片
     *
     * @ param file
     */
    public static void sendImageToWechat(File file) {
        Intent shareIntent = new Intent();
        // The target is a fixed activity inside the WeChat client, so if WeChat is not installed,
        // startActivity throws ActivityNotFoundException.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shareIntent.setComponent(comp);
        // NEW_TASK is required because the activity is started from a context that may not be an
        // Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // A content URI with read permission: a file:// URI here throws from Android 7.0 on.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.fromFile(AndroidBaseLibrary.getContext(), file));
        AndroidBaseLibrary.getContext().startActivity(shareIntent);
    }

    /**
     * 初始化分享SDK
     *
     * @ param context
     * @ param appKey
     * @ param appSecret
     */
    private static void initShareSDK(Context context, String appKey, String appSecret) {
        MobSDK.init(context, appKey, appSecret);
    }

    /**
     * 分享参数设置
     *
     * @ param devInfoMap 各个平台设置
     */
    private static void shareParams(HashMap<String, HashMap<String, Object>> devInfoMap) {
        // A single try wraps the whole loop, so an exception from one platform skips every entry
        // after it, and HashMap iteration order decides which entries those are.
        try {
            for (Map.Entry<String, HashMap<String, Object>> entry :
                    devInfoMap.entrySet()) {
                String key = entry.getKey();
                HashMap<String, Object> value = entry.getValue();
                ShareSDK.setPlatformDevInfo(key, value);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化分享功能
     *
     * @ param filename 参数文件名
     * @ param activity
     */
    public static void joinShare(String filename, Context activity) {
        // Class.getResourceAsStream resolves a name without a leading slash relative to the
        // activity class's package; a missing resource yields null, which makes parsing fail
        // inside pullDevInfo and leaves appKey and appSecret null.
        InputStream is = activity.getClass().getResourceAsStream(filename);
        MobSDKInfo mobSDKInfo = pullDevInfo(is);
        if (mobSDKInfo != null) {
            // Both keys must be non-empty, otherwise MobSDK.init is skipped, while the platform
            // settings below are still applied.
            if (!TextUtils.isEmpty(mobSDKInfo.getAppKey()) && !TextUtils.isEmpty(mobSDKInfo.getAppSecret())) {
                // 初始化分享
                initShareSDK(activity, mobSDKInfo.getAppKey(), mobSDKInfo.getAppSecret());
            }
            // 设置平台参数
            if (mobSDKInfo.getDevInfoMap() != null) {
                // pullDevInfo always supplies a map, possibly an empty one, in which case no
                // platform gets settings.
                shareParams(mobSDKInfo.getDevInfoMap());
            }
        }
    }

    /**
     * 获取AppKey
     * @ param filename
     * @ param activity
     * @ return
     */
    private static String getAppKey(String filename, Context activity) {
        // Returns the empty string when the resource or its appKey element is missing or empty;
        // each call opens and parses the resource again.
        String key = "";
        InputStream is = activity.getClass().getResourceAsStream(filename);
        MobSDKInfo mobSDKInfo = pullDevInfo(is);
        if (mobSDKInfo != null && !TextUtils.isEmpty(mobSDKInfo.getAppKey())) {
            key = mobSDKInfo.getAppKey();
        }
        return key;
    }

    /**
     * 获取分享配置信息
     *
     * @ param parser
     * @ return
     */
    private static HashMap<String, Object> getDevInfoMap(XmlPullParser parser) {
        // Copies every attribute of the current start tag as a string, so <Wechat AppId="a"
        // Enable="true"/> gives {AppId=a, Enable=true}; child elements and text are ignored.
        HashMap<String, Object> devInfoMap = new HashMap<>();
        int attrCount = parser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            devInfoMap.put(attrName, attrValue);
        }
        return devInfoMap;
    }

    /**
     * 读取分享配置文件
     *
     * @ param is
     * @ return
     */
    private static MobSDKInfo pullDevInfo(InputStream is) {
        MobSDKInfo mobSDKInfo = null;
        String appKey = null, appSecret = null;
        //devInfoMap<key, devInfo>
        HashMap<String, HashMap<String, Object>> devInfoMap = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");//为Pull解释器设置要解析的XML数据
            int event = parser.getEventType();
            // Only start tags are acted on: unknown tags are skipped, and a repeated tag
            // overwrites the value read before it.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        //设置appKey
                        if ("appKey".equals(parser.getName())) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag; an element containing child elements makes it throw, which ends
                            // parsing at the catch below.
                            appKey = parser.nextText();
                        } else if ("appSecret".equals(parser.getName())) {
                            //设置appSecret
                            appSecret = parser.nextText();
                        } else if ("QQ".equals(parser.getName())) {
                            //QQ
                            devInfoMap.put(QQ.NAME, getDevInfoMap(parser));
                        } else if ("QZone".equals(parser.getName())) {
                            //qzone
                            devInfoMap.put(QZone.NAME, getDevInfoMap(parser));
                        } else if ("Wechat".equals(parser.getName())) {
                            //微信
                            devInfoMap.put(Wechat.NAME, getDevInfoMap(parser));
                        } else if ("WechatMoments".equals(parser.getName())) {
                            //微信朋友圈
                            devInfoMap.put(WechatMoments.NAME, getDevInfoMap(parser));
                        } else if ("SinaWeibo".equals(parser.getName())) {
                            //微博
                            devInfoMap.put(SinaWeibo.NAME, getDevInfoMap(parser));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();//进入下一个元素并触发相应事件
            }
        } catch (Exception e) {
        }
        // Always returns a non-null result, so after a parse failure the caller gets whatever was
        // read up to that point.
        mobSDKInfo = new MobSDKInfo(appKey, appSecret, devInfoMap);
        return mobSDKInfo;
    }

    /**
     * 分享,使用传入的回调
     *
     * @ param context 上下文
     * @ param shareInfo 分享对象
     * @ param listener 回调接口
     */
    public static void share(final Context context, ShareInfo shareInfo, final PlatformActionListener listener) {

        // This only shows a toast when WeChat is missing; the share below still goes ahead.
        getSharePlatform(context, shareInfo);

        // The platform is found by the name in shareInfo, such as Wechat.NAME, so shareInfo must
        // be non-null at this point.
        Platform sp = ShareSDK.getPlatform(shareInfo.getPlatform());

        if (sp == null) return;

        // A null listener leaves the platform's current listener as it is.
        if (listener != null)
            sp.setPlatformActionListener(listener);

        sp.share(shareInfo.shareParams());

    }

    /**
     * 分享,结果回调给IWebPageClient
     *
     * @ param context 上下文
     * @ param shareInfo 分享对象
     * @ param iWebPageClient 回调接口
     */
    public static void share(final Context context, ShareInfo shareInfo, final IWebPageClient iWebPageClient) {

        getSharePlatform(context, shareInfo);

        Platform sp = ShareSDK.getPlatform(shareInfo.getPlatform());

        if (sp == null) return;

        // Adapts the SDK callbacks to the page client: the action code and result map are dropped,
        // and a null client turns every callback into a no-op.
        sp.setPlatformActionListener(new PlatformActionListener() {//分享返回回调
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (iWebPageClient != null) {
                    iWebPageClient.shareSuccess(platform);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (iWebPageClient != null) {
                    iWebPageClient.shareFailure(platform, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (iWebPageClient != null) {
                    iWebPageClient.shareCancel(platform);
                }
            }
        });

        // The listener is attached before sharing starts, so every outcome of this share reaches
        // the page client.
        sp.share(shareInfo.shareParams());

    }

    /**
     * 判断用户是否安装微信客户端
     *
     * @ param context
     * @ param shareInfo
     */
    private static void getSharePlatform(Context context, ShareInfo shareInfo) {
        // Only the Wechat and WechatMoments names are checked; a null shareInfo or an empty name
        // returns without any check.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getPlatform()) && (shareInfo.getPlatform().equals(Wechat.NAME) || shareInfo.getPlatform().equals(WechatMoments.NAME))) {//微信 微信朋友圈

            boolean weixinAvilible = WebViewUtils.isWeixinAvilible(context);
            if (!weixinAvilible) {
                Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_LONG).show();
            }
        }
    }
}
