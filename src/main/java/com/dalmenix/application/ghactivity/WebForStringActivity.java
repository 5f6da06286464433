/*
 * Shows an HTML string from the intent in a WebView, titled by a second intent string. initData
 * reads the STR and TITLE extras, enables JavaScript and DOM storage, picks a default zoom from
 * the screen density, sets the app's user agent, loads the string directly and switches straight
 * to the content state. MyWebViewClient links page start to the activity's showLoading and page
 * finish to showContent.
 */
package com.dalmenix.application.ghactivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class WebForStringActivity extends GHABActivity {
    @InjectView(R.id.wv_webview)
    WebView wv_webview;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    /**
     * Intent extra keys: STR names the HTML body and TITLE the action bar text.
     */
    public static String STR = "string";
    public static String TITLE = "title";
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    public boolean activityState() {
        return true;
    }

    @Override
    public void setActionbarTitle(Object value, int actiontype) {
        super.setActionbarTitle(value, actiontype);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String str = getIntent().getStringExtra(STR);
        String mtitle = getIntent().getStringExtra(TITLE);
        // A missing TITLE extra passes null, which the String cast in setActionbarTitle accepts.
        setActionbarTitle(mtitle,0);
        wv_webview.setWebChromeClient(new WebChromeClient());
        wv_webview.setWebViewClient(new WebViewClient());
        wv_webview.getSettings().setJavaScriptEnabled(true);
        wv_webview.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = wv_webview.getSettings();
        //获取屏幕尺寸
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;

        // Every other density, low or higher, falls to CLOSE.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        webSettings.setUserAgentString(GHStringUtils.getUserAgentContent());
        // The HTML is loaded inline with no base URL, so relative links in it have nothing to
        // resolve against. showContent follows at once, without waiting for a page callback.
        wv_webview.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        showContent();
    }

    @OnClick(R.id.tv_left)
    public void finish(View view)
    {
        activityFinish();
    }

    /**
     * Holds a strong reference to the activity and maps page start to showLoading and page finish
     * to showContent; the L.i calls only log.
     */
    public static class MyWebViewClient extends WebViewClient {
        private WebForStringActivity activity;

        public MyWebViewClient(WebForStringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.i("zwc onPageFinished");
            activity.showContent();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.i("zwc onPageStarted");
            activity.showLoading();
        }
    }
}
