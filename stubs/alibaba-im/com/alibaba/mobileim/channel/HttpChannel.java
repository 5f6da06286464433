package com.alibaba.mobileim.channel;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.Map;

/**
 * Stand-in for OpenIM's HttpChannel. The IM servers are not reachable here, so a request is
 * answered with a network error (code 1).
 */
public class HttpChannel {
    private static final HttpChannel INSTANCE = new HttpChannel();

    public static HttpChannel getInstance() {
        return INSTANCE;
    }

    public static String getAnnoyDomain() {
        return "http://127.0.0.1/";
    }

    public void asyncPostRequest(String url, Map<String, String> params, IWxCallback callback) {
        if (callback != null) {
            callback.onError(1, "IM service not reachable");
        }
    }
}
