/*
 * Bridges WebView JavaScript to Java. The page calls callme or getInfo with a JSON string. Each
 * method posts the string through GHHelper.getMainLooper(), parses it with Gson into Ghapp or
 * GetPayInfo, and hands the result to the listener given to the constructor. Parse errors are
 * logged and the listener is skipped. Ghapp and GetPayInfo are plain holders whose public field
 * names must match the JSON keys.
 */
package com.dalmenix.application.other;

import android.text.Html;
import android.text.Spanned;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView中,给html的js提供回调java的接口
 */

public class GHGetJsVariableInterface {

    /**
     * May be null, in which case both bridge methods do nothing.
     */
    private getInfo callmeCallBack;


    public GHGetJsVariableInterface(getInfo callmeCallBack) {
        this.callmeCallBack = callmeCallBack;
    }

    /**
     * 供JS调用，需要加入@JavascriptInterface
     * 回调在主线程执行
     */
    @JavascriptInterface
    public void callme(final String str) {
        L.i("callme stt" + str);
        try {
            if (callmeCallBack != null) {
                // JavaScript bridge calls arrive on a WebView background thread rather than the UI
                // thread, so the parse and the listener call are posted instead of run here.
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        Ghapp ghapp;
                        try {
                            // Gson returns null for an empty or null string, so in that case the
                            // listener receives null here. Malformed JSON throws
                            // JsonSyntaxException, a JsonParseException subclass, and is caught
                            // below.
                            ghapp = new Gson().fromJson(str, Ghapp.class);
                        } catch (JsonParseException e) {
                            L.e(e.getMessage());
                            return;
                        }
                        callmeCallBack.callmeCallBack(ghapp);
                    }
                });
            }
        } catch (Exception e) {
            // Catches only failures while posting; exceptions thrown later inside run() happen on
            // the main thread and are not caught here.
            L.e(e.getMessage());

        }

    }

    @JavascriptInterface
    public void getInfo(final String str) {
        try {
            if (callmeCallBack != null) {
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike callme, null and empty payloads are dropped before parsing.
                        if (StringUtils.isNotEmpty(str)) {
                            GetPayInfo payInfo;
                            try {
                                payInfo = new Gson().fromJson(str, GetPayInfo.class);
                            } catch (JsonParseException e) {
                                L.e(e.getMessage());
                                return;
                            }
                            callmeCallBack.getPayInfo(payInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }

    }

    /**
     * Returns null when the key is missing. The value goes through Html.fromHtml, so entities like
     * "&amp;" become "&" and tags are removed.
     */
    private String getJsonStr(JSONObject jsonObject, String key) {
        String returnJsonStr;
        String strJson = null;
        try {
            returnJsonStr = jsonObject.getString(key);
            Spanned spanned = Html.fromHtml(returnJsonStr);
            strJson = spanned.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strJson;
    }



    /**
     * Gson fills fields by name; keys absent from the JSON leave the strings null and buttonEnable
     * false.
     */
    public static  class Ghapp {

        public RightButton rightButton;
        public ShareInfo shareInfo;

        public static class RightButton {

            public String text;
            public String title;
            public String url;
            public String callback;

        }

        public static class ShareInfo {

            public String title;
            public String desc;
            public String link;
            public String imgUrl;
            public String imgURL;
            public String successFunc;
            public String cancelFunc;
            public String failureFunc;
            public String content;
            public String url;
            public boolean buttonEnable;

        }
    }

    /**
     * By default Gson matches JSON keys to field names exactly, so token_id must keep the key's
     * spelling.
     */
    public static class GetPayInfo {

        public String service;
        public String token_id;

    }

    /**
     * Both methods are called from the posted runnables on the main looper.
     */
    public interface getInfo {

        void callmeCallBack(Ghapp ghapp);

        void getPayInfo(GetPayInfo payInfo);
    }

}
