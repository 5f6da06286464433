/*
 * Shows a web page whose address and title come from the launching intent, in a WebView set up in
 * initData. MyWebViewClient intercepts every navigation. It loads ordinary links itself and adds
 * an Authorization header built from the stored login when an address matches the configured token
 * pattern. It turns app-scheme links into screens, and refreshes the access token on a background
 * thread when the page asks. The loading and content states follow the page start and finish
 * callbacks. onDestroy wipes the WebView's cache and history and the process-wide cookies.
 */
package dalmenix.com.application.ghactivity;

import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import com.dalmenix.application.ghapibean.LoginBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalLoginBean;
import com.dalmenix.application.ghfragment.ShareFriendsDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WebActivity extends GHABActivity {
    /**
     * Intent extra keys read by initData; callers put the page address and the action bar title
     * under these.
     */
    public static String URL = "url";
    public static String TITLE = "title";
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.wv_webview)
    WebView wv_webview;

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
    public void setActionbarTitle(Object title, int showlayoutid) {
        super.setActionbarTitle(title, showlayoutid);
        // The cast assumes a String title; a null title leaves the text view empty.
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String url = getIntent().getStringExtra(WebActivity.URL);
        String title = getIntent().getStringExtra(WebActivity.TITLE);
        setActionbarTitle(title, 0);

        wv_webview.setWebChromeClient(new WebChromeClient());
        // The client is installed before any load, so even the first page's start and finish drive
        // the loading and content states.
        wv_webview.setWebViewClient(new MyWebViewClient(this));
        wv_webview.getSettings().setJavaScriptEnabled(true);
        wv_webview.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setUserAgentString(
                GHStringUtils.getUserAgentContent());

        // A null or empty address loads nothing and leaves the WebView blank.
        if (StringUtils.isNotEmpty(url)) {
            if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // The header value is the stored token type, a space and the access token; for
                // example, type Bearer and token abc give "Bearer abc".
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                wv_webview.loadUrl(url, extraHeaders);
            } else {
                wv_webview.loadUrl(url);
            }
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    public static class MyWebViewClient extends WebViewClient {
        /**
         * The hosting activity, used to switch the loading and content states and to start the
         * screens that app-scheme links open.
         */
        private GHABActivity activity;

        /**
         * Time in milliseconds of the last accepted token refresh; starting at 0 lets the first
         * request through at once.
         */
        private long firstTime;
        private ShareFriendsDialogFragment shareFriendsDialogFragment;

        public MyWebViewClient(GHABActivity activity) {
            this.activity = activity;
            firstTime = 0;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.i("zwc onPageFinished");
            // Runs script in the finished page that passes its share_data object, as a JSON
            // string, to the callme method of the getJsVariable bridge.
            view.loadUrl("javascript:window.getJsVariable.callme(JSON.stringify(share_data))");
            activity.showContent();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.i("zwc onPageStarted");
            activity.showLoading();
        }

        /**
         * Every path returns true, so the WebView never navigates by itself. Each address is
         * either loaded here through loadUrl, with or without the Authorization header, or turned
         * into a new screen or a token refresh. The token pattern is tested first, so an address
         * that matches it and an app-scheme pattern gets the header load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            L.i("url" + url);
            if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                view.loadUrl(url, extraHeaders);
            } else if (url.matches("^dalmenix://open/coupon.*")) {//跳转到现金券
                Bundle bundle = new Bundle();
                bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
                activity.intent2Activity(CouponRedActivity.class, bundle);
            } else if (url.matches("^dalmenix://open/redpacket.*")) {//跳转到红包
                Bundle bundle = new Bundle();
                bundle.putString("CHOOSEINTO", "CHOOSERED");
                activity.intent2Activity(CouponRedActivity.class, bundle);
            } else if (url.matches("^guihua://open/link\\?url=.*")) {//跳转到用连接对应的界面
                // getQueryParameter decodes the value, so a link ending in url=a%2Fb opens a/b.
                String gotourl = Uri.parse(url).getQueryParameter("url");
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL, gotourl);
                activity.intent2Activity(WebForParameterActivity.class, bundle);

            } else if (url.matches("^dalmenix://refresh_token.*")) {
                //刷新token，1秒内只处理一次
                if (System.currentTimeMillis() - firstTime > 1000) {
                    // The stamp is taken when a refresh starts, not when it ends. With firstTime
                    // 0, a request at 5000 ms runs and stores 5000. One at 5600 ms is dropped
                    // because 600 is not over 1000, and one at 6001 ms runs.
                    firstTime = System.currentTimeMillis();
                    // The network call runs on the shared HTTP executor, so this callback returns
                    // at once; the refresh address itself is never loaded.
                    GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                RequestBody formBody = new FormEncodingBuilder()
                                        .add("grant_type", "refresh_token")
                                        .add("client_id", "YOUR_CLIENT_ID")
                                        .add("client_secret", "YOUR_CLIENT_SECRET")
                                        .add("refresh_token", LocalLoginBean.getIntance().refresh_token)
                                        .add("scope", "basic user_info savings_r savings_w wallet_r wallet_w")
                                        .build();
                                LoginBean loginBean = GHHttpHepler.getInstance().getHttpIService().goLogin(formBody);
                                // A null result, or any exception while building or sending the
                                // request, ends in GHAppUtils.logout(false).
                                if (loginBean != null) {
                                    L.i("oauth2.0 获取到新token");
                                    // The new login is stored and committed before the reload is
                                    // posted, so the reload builds its header from whatever
                                    // setLoginBean stored.
                                    LocalLoginBean.getIntance().setLoginBean(loginBean);
                                    LocalLoginBean.getIntance().commit();
                                    L.i("oauth2.0 保存到新token");
                                    // WebView calls must run on the main thread, hence the post.
                                    // It reloads the page currently shown, not the refresh
                                    // address.
                                    GHHelper.getMainLooper().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, String> extraHeaders = new HashMap<String, String>();
                                            extraHeaders.put("Authorization",
                                                    LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                                            view.loadUrl(view.getUrl(), extraHeaders);
                                        }
                                    });
                                    GHAppUtils.pushLogin();
                                } else {
                                    //这里要登出了
                                    GHAppUtils.logout(false);
                                    L.i("oauth2.0 没获取到");
                                }
                            } catch (Exception e) {
                                GHAppUtils.logout(false);
                                L.i("oauth2.0token 没获取到");
                            }
                        }
                    });
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Cleanup runs before super.onDestroy while the WebView is still usable. CookieManager is one
     * instance per process, so this removes the cookies of every WebView in the app, not only this
     * one.
     */
    @Override
    protected void onDestroy() {
        //清楚缓存
        wv_webview.clearCache(true);
        //清除历史记录
        wv_webview.clearHistory();
        //清除cookie
        CookieSyncManager.createInstance(wv_webview.getContext());  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.setAcceptCookie(true); // Enables accepting cookies
        cookieManager.removeSessionCookie(); // Removes session cookies, which have no expiration date
        cookieManager.removeAllCookie(); // Removes all cookies.
        // This relies on the createInstance call above; without it, CookieSyncManager.getInstance
        // throws IllegalStateException.
        CookieSyncManager.getInstance().sync();


        super.onDestroy();
    }
}
