/*
 * Hosts a WebView page under a native title bar and bridges it to the app. Inputs come either from
 * the activity intent (URL, title, help flags) or, on the home tab, from the ISTAB argument plus
 * setUrl. initData then configures the title bar and the web view and loads url. While a page
 * runs, the web view client routes non-web links, reads the page's GH_APP object back through the
 * getJsVariable bridge into ghapp, and the right button acts on that object. File picking goes out
 * through the activity and comes back in onActivityResult through filePathCallback.
 */
package com.dalmenix.application.ghfragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.other.GHGetJsVariableInterface;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;
import com.lanbelio.view.webpage.ShareInfo;

/**
 * 展示网页的Fragment。
 * WebForParameterActivity 中使用时，参数从 activity 的 intent 中读取(URL、TITLE、ISHELP、TYPE)；
 * 首页保险tab中用 getInstance(true) 创建，网址由 setUrl 给出。
 */
public class WebForParameterFragment extends GHFragment implements GHGetJsVariableInterface.getInfo {

    /**
     * Argument key written by getInstance; when it is missing, initData treats the fragment as not
     * a tab.
     */
    private static final String ISTAB = "is_tab";
    /**
     * 网页选择文件的请求码；由 WebForParameterActivity 把结果转给本 Fragment
     */
    private static final int FILE_CHOOSER_REQUEST = 256;

    View rlActionBar;
    ImageView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    WebView wvWebview;

    /**
     * 是否是首页的tab：没有可后退的网页时不显示返回按钮，也不关闭页面
     */
    private boolean isTab;
    /**
     * Can be set through setUrl before the view exists; initData keeps such a value and only falls
     * back to the intent URL when it is empty.
     */
    private String url;
    /**
     * 调用方给定的标题；为空时使用网页的标题
     */
    private String title;
    /**
     * 帮助页面(ISHELP 或 TYPE 不为0)：右上角为在线客服
     */
    private boolean isHelp;
    /**
     * Last GH_APP object the page reported, or null before the first report; right reads it on
     * every click.
     */
    private GHGetJsVariableInterface.Ghapp ghapp;
    /**
     * Callback of the file chooser that is open, if any. At most one is held; onActivityResult
     * completes it and then clears it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Created on the first share and reused afterwards, with fresh arguments on each share.
     */
    private ShareFriendsDialogFragment shareFriendsDialogFragment;

    public static WebForParameterFragment getInstance(boolean isTab) {
        WebForParameterFragment fragment = new WebForParameterFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISTAB, isTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_web_for_parameter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing argument bundle counts as not a tab, as for a fragment or subclass created
        // with new.
        isTab = getArguments() != null && getArguments().getBoolean(ISTAB, false);
        if (!isTab && getActivity() != null && getActivity().getIntent() != null) {
            Intent intent = getActivity().getIntent();
            // Keeps a url that setUrl gave before the view existed, instead of overwriting it with
            // the intent extra.
            if (TextUtils.isEmpty(url)) {
                url = intent.getStringExtra(WebForParameterActivity.URL);
            }
            title = intent.getStringExtra(WebForParameterActivity.TITLE);
            // Help mode is on if either extra asks for it; for example, ISHELP false with TYPE 2
            // still counts as help.
            isHelp = intent.getBooleanExtra(WebForParameterActivity.ISHELP, false) || intent.getIntExtra(WebForParameterActivity.TYPE, 0) != 0;
        }
        // An empty title leaves the bar blank until onReceivedTitle fills in the page's own title.
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // INVISIBLE rather than GONE keeps the icon's space in the layout while a tab has no
        // history.
        tvLeft.setVisibility(isTab ? View.INVISIBLE : View.VISIBLE);
        // Must run after isHelp is read above, since the right button's initial state depends only
        // on that flag.
        initRight();
        initWebView();
        // Nothing is loaded for an empty url, so the page stays blank until setUrl supplies one.
        if (!TextUtils.isEmpty(url)) {
            wvWebview.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings webSettings = wvWebview.getSettings();
        // JavaScript must be enabled for both the bridge below and the javascript: call made in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUserAgentString(GHStringUtils.getUserAgentContent());
        // 网页通过 window.getJsVariable 把 GH_APP(右上角按钮、分享信息) 和支付信息回传
        wvWebview.addJavascriptInterface(new GHGetJsVariableInterface(this), "getJsVariable");
        wvWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load http and https itself. tel: opens the
                // dialer, and every other scheme is sent to the app router and never loaded.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true;
                }
                // gh:// 与 dalmenix:// 等原生页面地址交给路由
                GHAppUtils.urlGoActivity(url, false);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, the page's global GH_APP is serialised to JSON and passed
                // to callme on the bridge registered above.
                view.loadUrl("javascript:window.getJsVariable.callme(JSON.stringify(GH_APP))");
                // On the home tab the back icon is visible only while the web view has history to
                // go back to.
                if (isTab && tvLeft != null) {
                    tvLeft.setVisibility(view.canGoBack() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        wvWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // A title given by the caller always wins; the null check covers callbacks that
                // arrive after reset has cleared the view.
                if (TextUtils.isEmpty(title) && tvTitle != null) {
                    tvTitle.setText(webTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
                // A previous chooser that never returned is answered with null first, so the web
                // view is not left waiting on it before the new callback replaces it.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                getActivity().startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST);
                // Returning true tells the web view the chooser is handled and that the callback
                // will be answered later in onActivityResult.
                return true;
            }
        });
    }

    /**
     * 首页tab在隐藏时创建，可能在视图创建之前调用；视图创建后在 initData 中加载
     */
    public void setUrl(String url) {
        this.url = url;
        // Loads right away only when the view already exists; otherwise initData loads the stored
        // url.
        if (wvWebview != null && !TextUtils.isEmpty(url)) {
            wvWebview.loadUrl(url);
        }
    }

    private void initRight() {
        if (isHelp) {
            // callmeCallBack returns early in help mode, so this text is never replaced by data
            // from the page.
            tvRight.setText("在线客服");
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * tv_left：网页可后退时后退，否则关闭页面(首页tab不关闭)
     */
    public void goBack(View view) {
        if (wvWebview != null && wvWebview.canGoBack()) {
            wvWebview.goBack();
        } else if (!isTab) {
            activityFinish();
        }
    }

    /**
     * tv_right：帮助页面进入在线客服；否则按网页给出的右上角按钮或分享信息处理
     */
    public void right(View view) {
        // Precedence: help mode first, then the page's right-button url, then its share info.
        // Before any GH_APP has arrived, the click does nothing.
        if (isHelp) {
            GHAppUtils.urlGoActivity("gh://feedback", false);
            return;
        }
        if (ghapp == null) {
            return;
        }
        if (ghapp.rightButton != null && !TextUtils.isEmpty(ghapp.rightButton.url)) {
            if (ghapp.rightButton.url.startsWith("http")) {
                wvWebview.loadUrl(ghapp.rightButton.url);
            } else {
                GHAppUtils.urlGoActivity(ghapp.rightButton.url, false);
            }
        } else if (ghapp.shareInfo != null && ghapp.shareInfo.buttonEnable) {
            share(ghapp.shareInfo);
        }
    }

    private void share(GHGetJsVariableInterface.Ghapp.ShareInfo jsShareInfo) {
        if (shareFriendsDialogFragment == null) {
            shareFriendsDialogFragment = ShareFriendsDialogFragment.newInstance();
        }
        // 网页给出的字段有两种命名(desc/content、link/url、imgUrl/imgURL)，取有值的一个
        ShareInfo info = new ShareInfo();
        info.setTitle(jsShareInfo.title);
        // Each field takes its first non-empty spelling; for example, an empty desc with content
        // set uses content, and when both are empty the content value is passed on as is.
        info.setDesc(!TextUtils.isEmpty(jsShareInfo.desc) ? jsShareInfo.desc : jsShareInfo.content);
        info.setLink(!TextUtils.isEmpty(jsShareInfo.link) ? jsShareInfo.link : jsShareInfo.url);
        info.setIcon(!TextUtils.isEmpty(jsShareInfo.imgUrl) ? jsShareInfo.imgUrl : jsShareInfo.imgURL);
        Bundle args = new Bundle();
        args.putSerializable("gh_share_info", info);
        shareFriendsDialogFragment.setArguments(args);
        shareFriendsDialogFragment.show(getFManager(), null);
    }

    @Override
    public void callmeCallBack(GHGetJsVariableInterface.Ghapp ghapp) {
        // ghapp is stored before the early return, so right still sees the latest page data in
        // help mode and after the view is gone.
        this.ghapp = ghapp;
        if (isHelp || tvRight == null) {
            return;
        }
        // Right-button text takes priority over sharing; with neither, the button is hidden again,
        // so it does not carry over from the previous page.
        if (ghapp != null && ghapp.rightButton != null && !TextUtils.isEmpty(ghapp.rightButton.text)) {
            tvRight.setText(ghapp.rightButton.text);
            tvRight.setVisibility(View.VISIBLE);
        } else if (ghapp != null && ghapp.shareInfo != null && ghapp.shareInfo.buttonEnable) {
            tvRight.setText(getString(R.string.share));
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPayInfo(GHGetJsVariableInterface.GetPayInfo payInfo) {
        // 应用内没有接入网页支付，只记录
        L.i("getPayInfo service=" + payInfo.service);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            // A cancelled pick or a result without data gives null, which the web view reads as no
            // file chosen; a single URI is wrapped in a one-element array.
            Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            // Cleared so the next chooser starts fresh and this callback is never answered twice.
            filePathCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        if (wvWebview != null) {
            // The bridge is removed and the web view destroyed before super.onDestroy. Nulling the
            // field makes goBack and setUrl skip the web view from then on.
            wvWebview.removeJavascriptInterface("getJsVariable");
            wvWebview.destroy();
            wvWebview = null;
        }
        super.onDestroy();
    }
}
