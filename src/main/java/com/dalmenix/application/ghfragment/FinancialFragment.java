/*
 * Hosts a two-page pager of product lists, a products page and a fund products page, under a
 * TabLayout, plus an insurance-record panel with a WebView. That panel is shown when
 * GHAppUtils.needInsuranceRecord() holds and the user is not logged in. initData sets the tab
 * titles, child fragments, a pending push target, WebView settings and the panel in that order.
 * onResume and onHiddenChanged re-check the panel and send a product-list analytics event. The
 * source field is shared state: setSource, tab clicks and user swipes fill it, and
 * trackProductListView reads it and clears it.
 */
package com.dalmenix.application.ghfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghadapter.ProductViewPagerAdapter;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.NoScrollViewPager;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 理财理面
 */

@SensorsDataIgnoreTrackAppViewScreen
public class FinancialFragment extends GHFragment implements ViewPager.OnPageChangeListener {

    TabLayout tabBar;
    NoScrollViewPager productPageViewPager;
    LinearLayout homePageLayout;
    /**
     * Tab titles, one per pager page, consumed by the adapter in initFragment.
     */
    private List<String> mColumns;
    /**
     * Last scroll state seen, compared in onPageScrollStateChanged to tell a finger swipe from a
     * programmatic page change.
     */
    private int previousState;
    private boolean userScrollChange;
    /**
     * Entry label for the next analytics event; empty or null means no event is pending.
     */
    private String source;

    WebView mWebView;

    View insuranceRecordView;

    View rlLoding;
    ImageView ivLoading;


    View leftView;
    TextView titleView;

    /**
     * True once the description page has been loaded for the current panel session, so it is not
     * reloaded on every resume.
     */
    private boolean isInsuranceRecordMode;

    @Override
    public int layoutId() {
        return R.layout.fragment_financial;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The order matters: titles must exist before the adapter is built, the adapter must exist
        // before initPushUrl selects a page, and the WebView must be configured before
        // initInsuranceRecord loads into it.
        initTitle();
        initFragment();
        initPushUrl();
        initWebView();
        initInsuranceRecord();
    }

    private void initWebView() {

        // The back arrow starts hidden and is only revealed by setWebViewGoBack after a page other
        // than the description page finishes.
        leftView.setVisibility(View.INVISIBLE);

        WebSettings websetting = mWebView.getSettings();
        websetting.setDefaultTextEncodingName("UTF-8");

        websetting.setJavaScriptEnabled(true);
        websetting.setJavaScriptCanOpenWindowsAutomatically(true);
        websetting.setPluginState(WebSettings.PluginState.ON);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            websetting.setMediaPlaybackRequiresUserGesture(false);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            websetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        websetting.setUseWideViewPort(true);
        websetting.setLoadWithOverviewMode(true);
        websetting.setDomStorageEnabled(true);
        websetting.setDatabaseEnabled(true);
        websetting.setAppCacheEnabled(true);

        websetting.setAllowFileAccess(true);
        websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The spinner overlay is shown at every page start and hidden again on finish or
                // error.
                showGHLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    rlLoding.setVisibility(View.GONE);

                    // The title is set again here as well as in onReceivedTitle, so the header
                    // reflects the page that has just finished.
                    titleView.setText(mWebView.getTitle());
                    setWebViewGoBack(url);
                    super.onPageFinished(view, url);
                } catch (Exception e) {
                    // views may already be released when the page finishes
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                rlLoding.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleView != null) {
                    titleView.setText(view.getTitle());
                }
            }
        });
    }

    private void showGHLoading() {
        ivLoading.setAnimation(GHViewUtils.getRotateAnimation());
        rlLoding.setVisibility(View.VISIBLE);
    }

    private void initInsuranceRecord() {
        // Panel mode applies only while a record is needed and the user is logged out. Entering it
        // loads the description URL once. Leaving it resets the flag, so the next entry loads the
        // page again.
        if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {
            insuranceRecordView.setVisibility(View.VISIBLE);
            if (!isInsuranceRecordMode) {
                String url = ContantsConfig.HTTPURL + "/h5/hybrid/insurance/desc.html";
                JSHookAop.loadUrl(mWebView, url);
                mWebView.loadUrl(url);
                isInsuranceRecordMode = true;
            }
        } else {
            isInsuranceRecordMode = false;
            insuranceRecordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state may change while the fragment is away, so the panel is re-evaluated on each
        // resume.
        initInsuranceRecord();
        trackProductListView();
    }

    private void initPushUrl() {
        // A push target saved under "push_url" selects the starting page. Each known route maps to
        // a pager index, and the stored value is blanked afterwards so it only applies once.
        SharedPreferences preferences = GHApplication.appContext.getSharedPreferences("push_url", Context.MODE_PRIVATE);
        String pushUrlContent = preferences.getString("push_url_content", "");

        if ("gh://pdt_list".equals(pushUrlContent)) {
            productPageViewPager.setCurrentItem(0);
        } else if ("gh://pdt_list_fund".equals(pushUrlContent)) {
            productPageViewPager.setCurrentItem(1);
        } else if ("gh://pdt_list_ins".equals(pushUrlContent)) {
            productPageViewPager.setCurrentItem(2);
        }

        preferences.edit().putString("push_url_content", "").apply();
    }

    private void initTitle() {
        mColumns = new ArrayList<>();
        mColumns.add(getResources().getString(R.string.product_financial));
        mColumns.add(getResources().getString(R.string.product_fund));
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        MainProductsFragment mProductFragment = new MainProductsFragment();
        MainFundProductsFragment mFundProductFragment = new MainFundProductsFragment();
        fragments.add(mProductFragment);
        fragments.add(mFundProductFragment);
        FragmentManager fm = getChildFragmentManager();
        // The adapter uses the child fragment manager, so the two pages are owned by this
        // fragment.
        ProductViewPagerAdapter adapter = new ProductViewPagerAdapter(fm, fragments, mColumns);
        productPageViewPager.setAdapter(adapter);
        // With a limit of 2 both pages stay alive, so switching tabs does not recreate them.
        productPageViewPager.setOffscreenPageLimit(2);

        tabBar.setupWithViewPager(productPageViewPager);  //给Tabs设置ViewPager

        productPageViewPager.setOnPageChangeListener(this);
        productPageViewPager.setCurrentItem(0);

        // The tab's view is private; reach it by reflection to track tab clicks
        for (int i = 0; i < tabBar.getTabCount(); i++) {
            TabLayout.Tab tab = tabBar.getTabAt(i);
            if(tab == null) {
                continue;
            }
            Class c = tab.getClass();
            try {
                // TabLayout.Tab keeps its view in the private field mView. The view's tag stores
                // the tab index, and the click listener replaces the tab view's own one. The tab
                // highlight still follows, because setupWithViewPager keeps the tabs in step with
                // the pager.
                Field f = c.getDeclaredField("mView");
                f.setAccessible(true);
                final View view = (View)f.get(tab);
                if (view == null) {
                    return;
                }
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int i = (int) view.getTag();
                        productPageViewPager.setCurrentItem(i);
                        FinancialFragment.this.source = "tab内切换";
                        trackProductListView();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        productPageViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a DRAGGING to SETTLING transition counts as a user swipe. setCurrentItem goes
        // straight to SETTLING without DRAGGING, so page changes made in code are not tracked
        // here.
        if (ViewPager.SCROLL_STATE_DRAGGING == previousState
                && ViewPager.SCROLL_STATE_SETTLING == state) {
            userScrollChange = true;
            //用户设置 产品列表tab内切换
            this.source = "tab内切换";
            trackProductListView();
        }
        previousState = state;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    public void onEvent(MainNewTabEvent mainNewTabEvent) {
        switch (mainNewTabEvent.mainNewTab) {
            case NOCANSCROLL:
                // The event toggles whether the pager can be swiped.
                productPageViewPager.setCanScroll(false);
                break;
            case CANSCROLL:
                productPageViewPager.setCanScroll(true);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initInsuranceRecord();
        trackProductListView();
    }

    private void trackProductListView() {
        // One event is sent per pending source. For example, setSource("x") followed by onResume
        // on page 1 sends ("基金", "x"), and source is then cleared. Source is cleared even when the
        // fragment is hidden, so the pending event is dropped. A page index other than 0 or 1
        // sends nothing.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (!isHidden()) {
            final int current = productPageViewPager.getCurrentItem();
            if (current == 0) {
                SensorsUtils.trackProductListView("稳健收益", source);
            } else if (1 == current) {
                SensorsUtils.trackProductListView("基金", source);
            }
        }
        source = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null keep a second call, or a callback after teardown,
        // from touching a destroyed WebView.
        if (mWebView != null) {

            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void onWebViewGoBack(View view) {
        // Going back happens only in the same logged-out record mode that shows the panel, and
        // only when the WebView has history.
        if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }

    }

    private void setWebViewGoBack(String url) {
        if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {
            // The arrow shows only when the finished URL differs from the description page.
            // Returning to desc.html hides it, and leaving panel mode always hides it.
            if (mWebView != null && url != null && !url.equals(ContantsConfig.HTTPURL + "/h5/hybrid/insurance/desc.html")) {
                leftView.setVisibility(View.VISIBLE);
            } else {
                leftView.setVisibility(View.INVISIBLE);
            }
        } else {
            leftView.setVisibility(View.INVISIBLE);
        }
    }
}
