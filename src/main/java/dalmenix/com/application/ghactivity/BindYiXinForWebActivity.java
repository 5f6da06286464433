/*
 * Shows the YiXin binding page in a WebView and catches the page's redirect to the app's callback
 * URI. initData takes the product and start URL from the intent, hands the product to the
 * presenter and installs MyWebViewClient. The client switches between the loading and content
 * views as pages start and finish. On the callback it takes token and p2pAccount from the query
 * and calls bindYiXin, which shows loading and asks the presenter to bind.
 */
package dalmenix.com.application.ghactivity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.BindYiXinForWebIPresenter;
import dalmenix.com.application.ghactivitypresenter.BindYiXinForWebPresenter;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHABActivity;
import dalmenix.com.framework.mvp.GHIViewABActivity;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(BindYiXinForWebPresenter.class)
public class BindYiXinForWebActivity extends GHABActivity<BindYiXinForWebIPresenter> implements GHIViewABActivity {
    /**
     * Intent extra key under which the caller puts the page to open; initData reads the URL with
     * it.
     */
    public static  String URL = "url";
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
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.bind_yixin), 0);
        // Both extras may be absent. A missing productBean makes the client ignore the callback,
        // and a missing url reaches loadUrl as null.
        ProductBeanApp productBeanApp = (ProductBeanApp) getIntent().getSerializableExtra("productBean");
        String url = getIntent().getStringExtra(URL);
        getPresenter().initProduct(productBeanApp);
        wv_webview.setWebViewClient(new MyWebViewClient(productBeanApp, this));
        wv_webview.setWebChromeClient(new WebChromeClient());
        wv_webview.getSettings().setJavaScriptEnabled(true);
        wv_webview.loadUrl(url);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }



    public void bindYiXin(String token,String p2pAccount) {
        showLoading();
        // The presenter takes p2pAccount first and token second, the reverse of this method's own
        // parameters.
        getPresenter().BindYiXin(p2pAccount,token);
    }

    public static class MyWebViewClient extends WebViewClient {
        private ProductBeanApp productBeanApp;
        private BindYiXinForWebActivity activity;
        public MyWebViewClient(ProductBeanApp productBeanApp, BindYiXinForWebActivity activity) {
            this.productBeanApp = productBeanApp;
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean canBack = false;
            Uri requestUri = Uri.parse(url);
            Uri localUri = Uri.parse("dalmenix://savings/yixin-auth-callback");
            // The fixed URI is the receiver of each equals, so a request URL without a scheme or
            // path gives false and does not throw.
            if (localUri.getScheme().equals(requestUri.getScheme())
                    && localUri.getHost().equals(requestUri.getHost())
                    && localUri.getPath().equals(requestUri.getPath())) {
                if (productBeanApp != null) {
                    String token = requestUri.getQueryParameter("token");
                    String p2pAccount = requestUri.getQueryParameter("p2pAccount");
                    L.i("= = = p2pAccount" + p2pAccount);
                    activity.bindYiXin(token, p2pAccount);
                    canBack = true;
                }
            }
            // Returning true stops the WebView from loading the callback URI itself. Any other
            // URL, or the callback when no product was passed, returns false and loads normally.
            return canBack;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.i("dev onPageFinished");
            activity.showContent();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.i("dev onPageStarted");
            activity.showLoading();
        }
    }
}
