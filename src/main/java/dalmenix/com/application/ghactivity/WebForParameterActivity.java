/*
 * Shows a web page in a WebView and links it to native screens. initData reads the target URL and
 * an optional CallFinished callback from the intent. It fits the WebView with MyWebChromeClient,
 * which copies page titles into the action bar, and MyWebViewClient, which drives the loading
 * state and routes every link, then registers a JavaScript object under the name getJsVariable.
 * After each page finishes, the client asks the page for its GH_APP object through that object,
 * and callmeCallBack uses the result to show or hide the share button that opens the share dialog.
 * onDestroy wipes the WebView cache, history and all cookies.
 */
package dalmenix.com.application.ghactivity;

import android.content.Intent;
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
import com.umeng.socialize.UMShareAPI;

import dalmenix.com.application.ghapibean.LoginBean;
import dalmenix.com.application.ghconstants.ContantsConfig;
import dalmenix.com.application.ghconstants.LocalLoginBean;
import dalmenix.com.application.ghfragment.ShareFriendsDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.application.other.GHGetJsVariableInterface;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WebForParameterActivity extends GHABActivity implements GHGetJsVariableInterface.CallmeCallBack, Serializable {
    @InjectView(R.id.wv_webview)
    WebView wv_webview;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_right)
    TextView tv_right;

    /**
     * Intent extra keys: URL names the page to open and CALLFINISHED carries the callback run
     * after the first page finishes.
     */
    public static String URL = "url";
    public static String UID = "uid";
    public static String CALLFINISHED = "callFinished";

    private GHGetJsVariableInterface.Ghapp ghapp;
    public CallFinished callFinished;
    private String url;

    /**
     * Serializable so an instance can travel in the intent under CALLFINISHED; Finished runs at
     * most once per activity, because the single web client clears its reference after the first
     * call.
     */
    public interface CallFinished extends Serializable {
        void Finished();
    }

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
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // value must be a String or null; any other type throws ClassCastException here, after the
        // base class has already handled it.
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tv_right.setText(R.string.share);
        // The share button starts hidden and becomes visible only when the loaded page reports
        // that sharing is enabled, through callmeCallBack.
        tv_right.setVisibility(View.GONE);

        url = getIntent().getStringExtra(URL);
        // Null when the extra is absent; the web client then skips the completion call.
        callFinished = (CallFinished) getIntent().getSerializableExtra(CALLFINISHED);

        wv_webview.setWebChromeClient(new MyWebChromeClient(this));
        wv_webview.setWebViewClient(new MyWebViewClient(this, callFinished));
        wv_webview.getSettings().setJavaScriptEnabled(true);
        wv_webview.getSettings().setDomStorageEnabled(true);

        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setUserAgentString(GHStringUtils.getUserAgentContent());
        // The object is built around this activity, which implements its CallmeCallBack;
        // onPageFinished reaches it by the name given here, so the two strings must agree.
        wv_webview.addJavascriptInterface(new GHGetJsVariableInterface(this), "getJsVariable");

        if (StringUtils.isNotEmpty(url)) {
            // Matching URLs get an Authorization header of token type, a space and access token,
            // e.g. type Bearer and token abc123 give 'Bearer abc123'; an empty or null url loads
            // nothing.
            if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                wv_webview.loadUrl(url, extraHeaders);
            } else {
                wv_webview.loadUrl(url);
            }
        }
    }

    public static class MyWebChromeClient extends WebChromeClient {
        private WebForParameterActivity webForAdActivity;

        public MyWebChromeClient(WebForParameterActivity webForAdActivity) {
            this.webForAdActivity = webForAdActivity;
        }

        /**
         * Every title the WebView reports replaces the action bar title, including titles of pages
         * reached by following links.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            L.i("webview=" + title);
            webForAdActivity.setActionbarTitle(title, 0);
        }
    }

    /**
     * Tracks the loading state, routes every navigation and throttles token refresh; firstTime is
     * when the last accepted refresh started, 0 until the first one.
     */
    public static class MyWebViewClient extends WebViewClient {
        private WebForParameterActivity activity;
        public CallFinished callFinished;
        private long firstTime;

        public MyWebViewClient(WebForParameterActivity activity, CallFinished callFinished) {
            this.activity = activity;
            this.callFinished = callFinished;
            firstTime = 0;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.i("zwc onPageFinished");
            activity.showContent();
            // Serialises the page's GH_APP object with JSON.stringify and passes the string to the
            // object registered in initData as getJsVariable; this runs after every page load, so
            // the share button follows the current page.
            view.loadUrl("javascript:window.getJsVariable.callme(JSON.stringify(GH_APP))");
            if (callFinished != null) {
                callFinished.Finished();
                // Nulling the field makes the completion callback fire only for the first finished
                // page, not for later navigations in the same WebView.
                callFinished = null;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.i("zwc onPageStarted");
            activity.showLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.i("url" + url);
            if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                view.loadUrl(url, extraHeaders);
            } else if (url.matches("^dalmenix://open/coupon.*")) {
                Bundle bun = new Bundle();
                bun.putString("CHOOSEINTO", "CHOOSECOUPO");
                activity.intent2Activity(CouponRedActivity.class, bun);
            } else if (url.matches("^dalmenix://open/redpacket.*")) {
                Bundle bun = new Bundle();
                bun.putString("CHOOSEINTO", "CHOOSERED");
                activity.intent2Activity(CouponRedActivity.class, bun);
            } else if (url.matches("^guihua://open/link\\?url=.*")) {
                // The url query parameter is decoded by Uri and opened in a new instance of this
                // activity; no CALLFINISHED extra is passed, so that instance has no completion
                // callback.
                Uri uri = Uri.parse(url);
                String gotoUrl = uri.getQueryParameter("url");
                Bundle bun = new Bundle();
                bun.putString(WebForParameterActivity.URL, gotoUrl);
                activity.intent2Activity(WebForParameterActivity.class, bun);
            } else if (url.matches("^dalmenix://refresh_token.*")) {
                long time = System.currentTimeMillis();
                long time1 = time - firstTime;
                // ignore repeated refresh requests within one second
                if ((time1 > 1000)) {
                    // The stamp is taken before the request starts. With firstTime 0 the first
                    // request always passes, one 400 ms later gives 400 and is dropped, and one
                    // 1500 ms later passes, whether or not the earlier request succeeded.
                    firstTime = time;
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

                                // Runs on the HTTP executor thread, so waiting for this call's
                                // result does not block the UI thread.
                                LoginBean bean = GHHttpHepler.getInstance().getHttpIService().goLogin(formBody);

                                if (bean != null) {
                                    L.i("oauth2.0 获取到新token");
                                    LocalLoginBean.getIntance().setLoginBean(bean);
                                    // The new token is committed before the reload below reads it
                                    // back from LocalLoginBean, so the header carries the fresh
                                    // access token.
                                    LocalLoginBean.getIntance().commit();
                                    L.i("oauth2.0 保存到新token");
                                    // WebView must be touched on the main thread, so the reload is
                                    // posted there. It reloads the page currently shown with the
                                    // new header, not the refresh_token link, which was never
                                    // loaded.
                                    GHHelper.getMainLooper().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            Map<String, String> extraHeaders = new HashMap<String, String>();
                                            extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                                            view.loadUrl(view.getUrl(), extraHeaders);
                                        }
                                    });

                                    GHAppUtils.pushLogin();
                                } else {
                                    // A null result, like any exception caught below, ends the
                                    // session through GHAppUtils.logout(false).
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
            } else if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                view.loadUrl(url, extraHeaders);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @OnClick(R.id.tv_right)
    public void share(View view) {
        // The dialog and its arguments are built on the first tap only; later taps reshow it with
        // the share info captured then, even if a later page reported different info.
        if (shareFriendsDialogFragment == null) {
            shareFriendsDialogFragment = ShareFriendsDialogFragment.newInstance();
            Bundle bun = new Bundle();
            bun.putString("TITLE", ghapp.shareInfo.title);
            bun.putString("CONTENT", ghapp.shareInfo.content);
            bun.putString("INVITEURL", ghapp.shareInfo.url);
            bun.putString("IMGURL", ghapp.shareInfo.imgURL);
            shareFriendsDialogFragment.setArguments(bun);
        }
        shareFriendsDialogFragment.show(getFManager(), null);
    }

    private ShareFriendsDialogFragment shareFriendsDialogFragment;

    @Override
    public void callmeCallBack(GHGetJsVariableInterface.Ghapp ghapp) {
        // A null object or a false buttonEnable both end at the hide below; a non-null object is
        // stored even when its button is disabled.
        if (ghapp != null) {
            this.ghapp = ghapp;
            if (this.ghapp.shareInfo.buttonEnable) {
                tv_right.setVisibility(View.VISIBLE);
                return;
            }
        }
        tv_right.setVisibility(View.GONE);
    }

    /**
     * 分享授权
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share library receives the outcome of screens
        // it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, while the WebView is still usable.
        wv_webview.clearCache(true);

        wv_webview.clearHistory();

        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(wv_webview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is process-wide, so removing all cookies here also clears cookies set by
        // any other WebView in the app.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
        super.onDestroy();
    }

}
