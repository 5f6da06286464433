/*
 * Shows an HTML string from the launching Intent in a WebView, under a title in a custom action
 * bar. initData reads the string and title extras and sets the title. It then configures the web
 * view with JavaScript on, a default zoom picked by screen density and a user agent from
 * GHStringUtils. Finally it loads the string as HTML and calls showContent. A click on the left
 * action bar item closes the screen through activityFinish. MyWebViewClient switches the activity
 * between the loading and content states as a page starts and finishes.
 */
package dalmenix.com.application.ghactivity;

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

import com.bratalio.app.R;

import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHABActivity;

public class WebForStringActivity extends GHABActivity {
    /**
     * Intent extra keys that callers use to build the launching Intent: STR carries the HTML body
     * and TITLE the action bar text.
     */
    public static String STR = "string";
    public static String TITLE = "title";
    @InjectView(R.id.wv_webview)
    WebView wv_webview;
    @InjectView(R.id.tv_title)
    TextView tv_title;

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
    public void setActionbarTitle(Object title, int resId) {
        super.setActionbarTitle(title, resId);
        // The title is cast to String, so callers must pass a String or null; any other type
        // throws ClassCastException.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String str = getIntent().getStringExtra(STR);
        String title = getIntent().getStringExtra(TITLE);

        setActionbarTitle(title, 0);
        wv_webview.setWebChromeClient(new WebChromeClient());
        wv_webview.setWebViewClient(new WebViewClient());
        wv_webview.getSettings().setJavaScriptEnabled(true);
        WebSettings set = wv_webview.getSettings();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int density = dm.densityDpi;
        // The zoom follows densityDpi: 240 (hdpi) gets FAR, 160 (mdpi) gets MEDIUM, and any other
        // value, such as 320 or 120, falls through to CLOSE.
        if (density == 240) {
            set.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 160) {
            set.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            set.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        set.setUserAgentString(GHStringUtils.getUserAgentContent());
        // With a null base URL the page loads with an about:blank origin, and the extra is read as
        // UTF-8 HTML.
        wv_webview.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        showContent();
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * The nested class is static, so it reaches the activity only through the reference passed to
     * its constructor. onPageStarted shows the loading state and onPageFinished shows the content.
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
