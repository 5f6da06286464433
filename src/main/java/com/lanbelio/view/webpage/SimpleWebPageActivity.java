/*
 * A screen that builds a CustomWebView in code, loads a fixed page URL into it and adds it to a
 * container. initView wires the title bar first, then builds the web view with an inline
 * SimpleWebPageClient. That client sends navigations out to other apps, keeps the latest share
 * data and supplies fixed request headers. Activity results, permission results and title-bar
 * clicks are forwarded to the web view or its client. A share listener reports outcomes as toasts
 * posted to the UI thread.
 */
package com.lanbelio.view.webpage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.lanbelio.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;

public class SimpleWebPageActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout mFl_webview_container;
    private TextView mTitle_item_back;
    private ImageView mIv_back;
    private TextView mTitle_item_message;
    private Button mTitle_item_ibt_right;
    private View mNav_background;

    private CustomWebView mCustomWebView;
    private String baseUrl;
    private String refresh;
    /**
     * Set by the client each time the page sends share data, so it holds the latest one.
     */
    private ShareInfo mShareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_page);
        initView();
    }

    private void initView() {
        // initTitleBar runs first so that the right button passed to topRightButton below has
        // already been found rather than being null.
        initTitleBar();
        mFl_webview_container = (FrameLayout) findViewById(R.id.fl_webview_container);
        SimpleWebPageClient webPageClient = new SimpleWebPageClient() {

            @Override
            public void shouldOverrideUrlLoading(WebPageContract.IView view, String url) {
                // Every link the client is asked to override goes to the system as an ACTION_VIEW
                // intent in a new task. When no app can open it, the exception is printed and
                // nothing else happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceiveShareInfo(ShareInfo shareInfo) {
                // The base handling runs first, and then the info is kept for this screen.
                super.onReceiveShareInfo(shareInfo);
                mShareInfo = shareInfo;
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                // A fresh map with three fixed headers is built on each call.
                Map<String, String> map = new HashMap<>();
                map.put("X-Device-Info", "debug|Android|5.5.3|GSM-000000000000000|unknown-Google Nexus 5 - 5.0.0 - API 21 - 1080x1920|5.0|WIFI|<ANDROID_ID>|<DEVICE_TOKEN>|000000000000000|<PUSH_REGISTRATION_ID>");
                map.put("Auth-Token", "<AUTH_TOKEN>");
                map.put("Cookie", "uuid=<UUID>; athena-test-session=<SESSION_ID>");
                return map;
            }

            @Override
            public void loadNativeLink(String url) {
            }

            @Override
            public void onReceivedTitle(WebPageContract.IView view, String title) {
            }

            @Override
            public void onShowSharePopupWindow() {
            }
        };

        //1.new
        mCustomWebView = new CustomWebView.Builder(this)
                .webPageClient(webPageClient)
                .appName(getAppName())
                .appVersion(getAppVersion())
                .appMainHost(getAppMainHost())
                .token("")
                .deviceId("")
                .apiversion("")
                .topRightButton(mTitle_item_ibt_right)
                .addCookieCallBack(new WebCookie() {
                    @Override
                    public void cleanCookie() {
                    }

                    @Override
                    public void syncCookie() {
                    }
                })
                .build();

        //2.load
        String mUrl = "https://www.insure-site.example/mobile/insurance/home/index.html";
        // The web view is loaded before it is added to the container. The analytics hook is given
        // the same view and URL right before the real load.
        JSHookAop.loadUrl(mCustomWebView, mUrl);
        mCustomWebView.loadUrl(mUrl);

        //3.add
        mFl_webview_container.addView(mCustomWebView);

    }




    /**
     * Fixed host, name and version values that initView passes to the builder.
     */
    public String getAppMainHost() {
        return "www.main-site.example";
    }

    public String getAppName() {
        return "talicai";
    }

    public String getAppVersion() {
        return "5.13.0";
    }

    /**
     * Maps share outcomes to short toasts. An error of type WechatClientNotExistException gets its
     * own message, and every other error gets a generic one.
     */
    PlatformActionListener paListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (throwable instanceof WechatClientNotExistException) {
                toastHere("没有安装微信客户端");
            } else {
                toastHere("分享失败");
            }
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            toastHere("分享成功");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            toastHere("取消分享");
        }
    };

    private void toastHere(final String content) {
        // Posting through the container view shows the toast on the UI thread, whatever thread
        // calls toastHere.
        mFl_webview_container.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SimpleWebPageActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initTitleBar() {
        mNav_background = findViewById(R.id.nav_background);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle_item_back = (TextView) findViewById(R.id.title_item_back);
        mTitle_item_message = (TextView) findViewById(R.id.title_item_message);
        mTitle_item_ibt_right = (Button) findViewById(R.id.title_item_ibt_right);
        // The nav background gets this listener too, but onClick has no branch for it, so its
        // clicks are only tracked.
        mNav_background.setOnClickListener(this);
        mTitle_item_ibt_right.setOnClickListener(this);
        mIv_back.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the web view's client after the default handling. mCustomWebView is set in
        // onCreate, before any result can arrive.
        mCustomWebView.getWebPageClient().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCustomWebView.getWebPageClient().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Back asks the web view to take its own back step, and a right-button click is passed
            // through to the web view. Tracking runs after either action.
            mCustomWebView.onPageBack();
        } else if (id == R.id.title_item_ibt_right) {
            mCustomWebView.onTopRightButtonClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
