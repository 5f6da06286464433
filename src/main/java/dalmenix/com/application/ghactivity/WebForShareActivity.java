/*
 * Shows a page named by the intent under a title also taken from the intent, and turns
 * custom-scheme links into native actions. initData sets the title and fits the WebView with a
 * plain WebChromeClient and with MyWebViewClient. It then loads the URL, adding an Authorization
 * header when the URL matches the configured token pattern. The client shows a loading state for
 * each page and opens a share dialog filled from the query of invite links. It also refreshes the
 * OAuth token on request and reloads the current page with it. onDestroy clears cache, history and
 * all cookies.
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

public class WebForShareActivity extends GHABActivity {
    @InjectView(R.id.wv_webview)
    WebView wv_webview;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    /**
     * Intent extra keys for the page address and the action bar title.
     */
    public static String URL = "url";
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
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        // A missing TITLE extra passes null through the String cast, which leaves the title text
        // empty.
        setActionbarTitle(title, 0);

        // The stock WebChromeClient does nothing with page titles, so the title from the intent
        // stays for the life of the screen.
        wv_webview.setWebChromeClient(new WebChromeClient());
        // No JavaScript object is registered here, so pages reach native code only through the
        // custom links handled by MyWebViewClient.
        wv_webview.setWebViewClient(new MyWebViewClient(this));
        wv_webview.getSettings().setJavaScriptEnabled(true);
        wv_webview.getSettings().setDomStorageEnabled(true);

        WebSettings webSettings = wv_webview.getSettings();
        webSettings.setUserAgentString(GHStringUtils.getUserAgentContent());

        if (StringUtils.isNotEmpty(url)) {
            // Example: token type Bearer and access token abc123 give the header 'Bearer abc123';
            // an empty or null url leaves the WebView blank.
            if (url.matches(ContantsConfig.WEBTOKENFORSTART)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Authorization", LocalLoginBean.getIntance().token_type + " " + LocalLoginBean.getIntance().access_token);
                wv_webview.loadUrl(url, extraHeaders);
            } else {
                wv_webview.loadUrl(url);
            }
        }
    }


    /**
     * Needs only showLoading, showContent and getFManager from the activity; firstTime records
     * when the last accepted refresh started, 0 at construction.
     */
    public static class MyWebViewClient extends WebViewClient {
        private GHABActivity activity;
        private long firstTime;

        public MyWebViewClient(GHABActivity activity) {
            this.activity = activity;
            firstTime = 0;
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.i("url" + url);
            if (url.matches("^dalmenix://invite/app/share.*")) {// 邀请分享

                // Query values are decoded by Uri; an absent parameter arrives as null in the
                // dialog arguments.
                Uri uri = Uri.parse(url);
                String title = uri.getQueryParameter("title");
                String content = uri.getQueryParameter("content");
                String inviteURl = uri.getQueryParameter("inviteURL");
                String imgURL = uri.getQueryParameter("imgURL");
                // The dialog is cached on the client, so only the first invite link's values are
                // used; later invite links reshow that same dialog.
                if (shareFriendsDialogFragment == null) {
                    shareFriendsDialogFragment = ShareFriendsDialogFragment.newInstance();
                    Bundle bun = new Bundle();
                    bun.putString("TITLE", title);
                    bun.putString("CONTENT", content);
                    bun.putString("INVITEURL", inviteURl);
                    bun.putString("IMGURL", imgURL);
                    shareFriendsDialogFragment.setArguments(bun);
                }
                shareFriendsDialogFragment.show(activity.getFManager(), null);

            } else if (url.matches("^dalmenix://refresh_token.*")) {
                long time = System.currentTimeMillis();
                long time1 = time - firstTime;
                // ignore repeated refresh requests within one second
                if ((time1 > 1000)) {
                    // The stamp is taken before the request runs: with firstTime 0 the first
                    // request passes, one 400 ms later gives 400 and is dropped, one 1500 ms later
                    // passes, whatever the earlier outcome.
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

                                // Runs on the HTTP executor thread, so waiting for the result does
                                // not block the UI thread.
                                LoginBean bean = GHHttpHepler.getInstance().getHttpIService().goLogin(formBody);

                                if (bean != null) {
                                    L.i("oauth2.0 获取到新token");
                                    LocalLoginBean.getIntance().setLoginBean(bean);
                                    // Committed before the reload below reads the token back, so
                                    // the header carries the fresh access token.
                                    LocalLoginBean.getIntance().commit();
                                    L.i("oauth2.0 保存到新token");
                                    // WebView calls must happen on the main thread, so the reload
                                    // of the current page with the new header is posted there.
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
                // Any other link loads in this same WebView without extra headers.
                view.loadUrl(url);
            }
            return true;
        }

        private ShareFriendsDialogFragment shareFriendsDialogFragment;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * 分享授权
     *  @param requestCode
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
