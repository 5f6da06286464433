/*
 * Shows one web page in a plain WebView screen that does not use the app's framework. invoke puts
 * the address into the intent under the "url" key and starts the screen in a new task. onCreate
 * reads the address back and loads it with JavaScript and DOM storage turned on, and the window
 * title follows each finished page. Back presses move through the WebView history before they
 * close the screen, and onDestroy releases the WebView.
 */
package com.dalmenix.application.ghactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratalio.app.R;

/**
 * 用户还没有同意隐私政策时，隐私弹框中的协议链接在这里打开。
 * 此时应用还没有初始化，所以只用系统的 WebView 展示网页，不经过应用的框架。
 */
public class PrivacyWebActivity extends AppCompatActivity {

    /**
     * Intent extra key; invoke writes it and onCreate reads it, so both must use the same
     * constant.
     */
    private static final String URL = "url";

    private WebView wvWebview;

    public static void invoke(Context context, String url) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra(URL, url);
        // 由 Application 的 context 打开，需要新的任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        wvWebview = (WebView) findViewById(R.id.wv_webview);
        wvWebview.getSettings().setJavaScriptEnabled(true);
        wvWebview.getSettings().setDomStorageEnabled(true);
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title comes from the loaded page, so it changes after each in-page
                // navigation finishes.
                setTitle(view.getTitle());
            }
        });
        String url = getIntent().getStringExtra(URL);
        // With no extra, the WebView stays blank instead of loading a null address.
        if (url != null) {
            wvWebview.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && wvWebview != null && wvWebview.canGoBack()) {
            wvWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The field is set to null after destroy so that onKeyDown's null check stops a later back
        // press from reaching the destroyed view.
        if (wvWebview != null) {
            wvWebview.destroy();
            wvWebview = null;
        }
        super.onDestroy();
    }
}
