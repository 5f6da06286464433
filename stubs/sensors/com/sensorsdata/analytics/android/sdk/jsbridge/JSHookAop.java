package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for Sensors Analytics' JSHookAop, the hook its build plugin writes before each
 * WebView.loadUrl (the original call follows it). The JS bridge is not set up here, so the hook
 * does nothing.
 */
public class JSHookAop {
    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> additionalHttpHeaders) {
    }
}
