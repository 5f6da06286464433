/*
 * Shows an advertisement page in a WebView and lets the page decide whether a share button
 * appears. initData registers a GHGetJsVariableInterface under the name getJsVariable, with this
 * activity as its callback. After each page finishes, MyWebViewClient runs script that hands the
 * page's GH_APP object to that bridge, and callmeCallBack keeps the result and shows or hides the
 * button. The page's own title fills the action bar, and the first finished page marks the advert
 * from the intent as read. Every navigation is intercepted for token headers, app screens and
 * token refresh, and onDestroy wipes the cache, history and cookies.
 */
package dalmenix.com.application.ghactivity;

import android.content.Intent;
import android.graphics.Bitmap;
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

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class WebForAdActivity extends GHABActivity implements GHGetJsVariableInterface.CallmeCallBack {
    /**
     * Intent extra keys for the page address and for the advert id that is sent when the page is
     * first marked read.
     */
    public static String URL = "url";
    public static String UID = "uid";
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_right)
    TextView tv_right;
    @InjectView(R.id.wv_webview)
    WebView wv_webview;
    /**
     * The last non-null data the page reported; it is set only in callmeCallBack and read by
     * share.
     */
    private GHGetJsVariableInterface.Ghapp ghapp;
    private String uid;
    private String url;
    /**
     * Built on the first share click and reused afterwards, so later clicks show the arguments
     * taken at that first click.
     */
    private ShareFriendsDialogFragment shareFriendsDialogFragment;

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
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tv_right.setText(R.string.share);
        // The button starts hidden and is shown only by callmeCallBack, once the page reports that
        // sharing is enabled.
        tv_right.setVisibility(View.GONE);
        url = getIntent().getStringExtra(URL);
        uid = getIntent().getStringExtra(UID);

        // Page titles replace the action bar title, since this screen reads no title extra.
        wv_webview.setWebChromeClient(new MyWebChromeClient(this));
        wv_webview.setWebViewClient(new MyWebViewClient(this));
        wv_webview.getSettings().setJavaScriptEnabled(true);
        wv_webview.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setUserAgentString(
                GHStringUtils.getUserAgentContent());
        // The bridge gets this activity as its callback; the script in onPageFinished calls it by
        // the name getJsVariable.
        wv_webview.addJavascriptInterface(new GHGetJsVariableInterface(this), "getJsVariable");

        if (StringUtils.isNotEmpty(url)) {
            if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // The header value is the token type, a space and the access token; for example,
                // Bearer and abc give "Bearer abc".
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

    /**
     * The button is visible only after callmeCallBack has stored a non-null ghapp, so ghapp is set
     * whenever a click arrives. The title, content, invite address and image address from
     * shareInfo become the dialog arguments once.
     */
    @OnClick(R.id.tv_right)
    public void share(View v) {
        if (shareFriendsDialogFragment == null) {
            shareFriendsDialogFragment = ShareFriendsDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", ghapp.shareInfo.title);
            bundle.putString("CONTENT", ghapp.shareInfo.content);
            bundle.putString("INVITEURL", ghapp.shareInfo.url);
            bundle.putString("IMGURL", ghapp.shareInfo.imgURL);
            shareFriendsDialogFragment.setArguments(bundle);
        }
        shareFriendsDialogFragment.show(getFManager(), null);
    }

    /**
     * A null payload or a disabled share flag hides the button; a null payload also keeps the
     * previous ghapp.
     */
    @Override
    public void callmeCallBack(GHGetJsVariableInterface.Ghapp ghapp) {
        if (ghapp != null) {
            this.ghapp = ghapp;
            if (ghapp.shareInfo.buttonEnable) {
                tv_right.setVisibility(View.VISIBLE);
            } else {
                tv_right.setVisibility(View.GONE);
            }
        } else {
            tv_right.setVisibility(View.GONE);
        }

    }

    /**
     * Forwards each title the page reports to the activity's action bar, so the bar follows the
     * page currently loaded.
     */
    public static class MyWebChromeClient extends WebChromeClient {
        private WebForAdActivity webForAdActivity;

        public MyWebChromeClient(WebForAdActivity webForAdActivity) {
            this.webForAdActivity = webForAdActivity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            L.i("webview=" + title);
            webForAdActivity.setActionbarTitle(title, 0);
        }
    }

    public static class MyWebViewClient extends WebViewClient {
        /**
         * Cleared in the first onPageFinished, so the mark-as-read request goes out once per
         * client even though reloads and header loads finish pages again.
         */
        public boolean isFrist;
        private WebForAdActivity activity;
        /**
         * Start time in milliseconds of the last accepted token refresh; starting at 0 lets the
         * first one through.
         */
        private long firstTime;

        public MyWebViewClient(WebForAdActivity activity) {
            this.activity = activity;
            firstTime = 0;
            isFrist = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.i("zwc onPageFinished");
            activity.showContent();
            // Passes the page's GH_APP object as a JSON string to the callme method of the bridge
            // registered in initData. It runs on every finished page, so the share button can
            // change from page to page.
            view.loadUrl("javascript:window.getJsVariable.callme(JSON.stringify(GH_APP))");
            if (isFrist) {
                isFrist = false;
                //标示已阅读
                try {
                    // The request runs on the HTTP executor with advert_id taken from the UID
                    // extra, which is null if absent. The outer catch covers a failed hand-off to
                    // the executor, the inner one a failed request, and both only log.
                    GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap<String, String> body = new HashMap<String, String>();
                                body.put("advert_id", activity.uid);
                                GHHttpHepler.getInstance().getHttpIServiceForLogin().setMarkedAsRead(body);
                            } catch (Exception e) {
                                L.e(e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    L.e(ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.i("zwc onPageStarted");
            activity.showLoading();
        }

        /**
         * Every path returns true, so the WebView never navigates on its own. Addresses are loaded
         * here, with the Authorization header when they match the token pattern, or turned into
         * the coupon screen, the red-packet screen or a token refresh.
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
            } else if (url.matches("^dalmenix://refresh_token.*")) {
                //刷新token，1秒内只处理一次
                if (System.currentTimeMillis() - firstTime > 1000) {
                    // Refreshes at most once per second, timed from when a refresh starts. With
                    // firstTime 0, a request at 5000 ms runs; one at 5600 ms is dropped because
                    // 600 is not over 1000; one at 6001 ms runs.
                    firstTime = System.currentTimeMillis();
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
                                    LocalLoginBean.getIntance().setLoginBean(loginBean);
                                    LocalLoginBean.getIntance().commit();
                                    L.i("oauth2.0 保存到新token");
                                    // The new login is committed first. The WebView is then
                                    // reloaded on the main thread with the page it currently shows
                                    // and a header built from the stored values.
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
            } else if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                view.loadUrl(url, extraHeaders);
            } else {
                // Any other address is loaded without extra headers.
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Runs before super.onDestroy while the WebView still exists. CookieManager is shared by the
     * whole process, so every WebView loses its cookies.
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
        // Depends on the createInstance call above, without which CookieSyncManager.getInstance
        // throws.
        CookieSyncManager.getInstance().sync();


        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult");

        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK for this activity, since a share done through
        // another app returns here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
