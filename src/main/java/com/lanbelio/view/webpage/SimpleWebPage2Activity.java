/*
 * A minimal browser screen. A caller starts it through invoke with a URL extra, and the screen
 * loads that URL into a zoomable WebView with JavaScript on, under a title bar. The title follows
 * the page through both the page-finished and title-received callbacks. The close button finishes
 * the screen, and the back key steps back through the page history before the activity handles it.
 */
package com.lanbelio.view.webpage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanbelio.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SimpleWebPage2Activity extends AppCompatActivity {

    TextView tvTitle;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_page2);
        // initViews must run first, because initWebView configures the webView field that
        // initViews looks up.
        initViews();
        initWebView();
    }


    private void initTootViewParams() {
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setFitsSystemWindows(true);
            ((ViewGroup) view).setClipToPadding(true);
        }
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);

        View closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initWebView() {
        Intent intent = getIntent();
        // The key must match the one written by invoke.
        String url = intent.getStringExtra("URL");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport with built-in zoom lets pages lay out at their own viewport width and be
        // pinch-zoomed.
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //设置不显示缩放按钮，即使WebView支持缩放功能
        settings.setDisplayZoomControls(false);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed, and only while there is history.
                // Otherwise false lets the activity handle back and finish.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (tvTitle != null && webView != null) {
                    // Both callbacks read the view's current title rather than the callback
                    // argument, so the header shows whatever title the WebView holds at that
                    // moment.
                    tvTitle.setText(webView.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (tvTitle != null && webView != null) {
                    tvTitle.setText(webView.getTitle());
                }
            }
        });

        // Settings, listeners and the file-URL restriction are all applied before the first load,
        // so they cover it. The analytics hook sees the URL just before the real load.
        allowOrigin();
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    /**
     * 跨域配置
     */
    private void allowOrigin() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webView.getSettings().getClass();
                // The setter is found by reflection and called with false, so JavaScript in file
                // URLs is denied access to content from any origin. Each reflection failure is
                // only printed.
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void invoke(Context context, String url) {
        // Packs url under the URL key that initWebView reads, then starts this screen from the
        // given context.
        Intent intent = new Intent(context, SimpleWebPage2Activity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
