/*
 * Helpers around web pages that share no state. finishLoad injects a javascript: call that passes
 * page, app and device details to a page-side onLoad hook. Two methods scan the installed packages
 * for a fixed package name. convertLink rewrites link strings into the talicai scheme. finishLoad
 * reads app details from PackageUtils, Track and the library context each time it is called.
 */
package com.lanbelio.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebView;

import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.android.PackageUtils;
import com.lanbelio.trace.Track;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewUtils {

    public static void finishLoad(WebView webView, String url, String pageId, String appName, String referId, boolean shouldLoaded) {
        // 满足任一条件才注入onLoad回调
        if (!url.contains("web_onload")) {
            if (url.contains("main-site.example") || url.contains("insure-site.example")) {
            } else if (url.contains("partner-one.example") || url.contains("partner-two.example")) {
            } else if (!shouldLoaded) {
            } else {
                return;
            }

        }
        // The chained window && window.lcgc && ... checks make the call do nothing on pages
        // without the hook. All ten arguments are quoted strings in a fixed order, so the page
        // reads them by position.
        String requestUrl = String.format("javascript:window && window.lcgc && window.lcgc.onLoad && window.lcgc.onLoad(%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)"
                , setWebParam(pageId)
                , setWebParam(PackageUtils.getAppName())
                , setWebParam(PackageUtils.getVersionName())
                , setWebParam(appName)
                , setWebParam(Track.getRefId())
                , setWebParam(AndroidBaseLibrary.getContext().getPackageName())
                , setWebParam(referId)
                , setWebParam("android")
                , setWebParam(Build.VERSION.RELEASE)
                , setWebParam(Build.MODEL));
        // The analytics hook receives the same view and script just before the real load.
        JSHookAop.loadUrl(webView, requestUrl);
        webView.loadUrl(requestUrl);
    }

    private static String setWebParam(String s) {
        // Wraps the value in single quotes to form a JS string literal. A null value becomes
        // 'null' through string concatenation.
        return "'" + s + "'";
    }

    /**
     * 判断是否安装微信客户端
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Walks the installed packages and returns true on the first exact name match. A null list
        // gives false.
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测手机是否安装手机QQ
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same scan as above, with a different fixed package name.
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String convertLink(String link) {
        // Uses talicai as the replacement for a leading action prefix.
        return convertLink("talicai", link);
    }

    public static String convertLink(String schemeName, String link) {
        //link以action开头时替换为schemeName
        if (link.startsWith("action")) { // replace action to schemeName
            return link.replaceFirst("action", schemeName);
        }

        //支持插入id的格式  ex:wwk://{pid}
        Pattern pattern = Pattern.compile("(\\w+)://(\\d+)");
        Matcher pairResult = pattern.matcher(link);
        if (pairResult.matches()) { // patten like [wwk://1000]
            return String.format("talicai://%s?id=%s", pairResult.group(1), pairResult.group(2));
        }

        pattern = Pattern.compile("(\\w+)://(.*)");
        pairResult = pattern.matcher(link);
        if (pairResult.find()) {
            String scheme = pairResult.group(1);
            if (!"talicai".equals(scheme) && !"wwk".equals(scheme) && !"http".equals(scheme) && !"https".equals(scheme)) {
                String hostName = pairResult.group(2);
                return String.format("talicai://%s/%s", scheme, hostName).replaceAll("/$", "");
            } else {
                return link;
            }
        } else {
            return link;
        }
    }
}
