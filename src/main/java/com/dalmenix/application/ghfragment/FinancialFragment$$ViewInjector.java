/*
 * Binds FinancialFragment's tab bar, pager, web view, loading overlay, title and back views from
 * the layout. It also routes debounced clicks on tv_left to onWebViewGoBack. Each lookup uses
 * findRequiredView, so a missing id fails injection with the quoted field name in the error
 * message. reset clears every bound field.
 */
package com.dalmenix.application.ghfragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.NoScrollViewPager;
import com.bratalio.app.R;

public class FinancialFragment$$ViewInjector<T extends FinancialFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    // castView converts to the declared field type, here TabLayout.
    target.tabBar = finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.product_page_view_pager, "field 'productPageViewPager'");
    target.productPageViewPager = finder.castView(view, R.id.product_page_view_pager, "field 'productPageViewPager'");
    view = finder.findRequiredView(source, R.id.home_page_layout, "field 'homePageLayout'");
    target.homePageLayout = finder.castView(view, R.id.home_page_layout, "field 'homePageLayout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.rl_insurance_record, "field 'insuranceRecordView'");
    // No cast is needed because insuranceRecordView is declared as a plain View.
    target.insuranceRecordView = view;
    view = finder.findRequiredView(source, R.id.rl_loading_content, "field 'rlLoding'");
    target.rlLoding = view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.iv_loading, "field 'ivLoading'");
    // leftView is both stored and given the click listener, so the same view is the web back
    // arrow.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'leftView' and method 'onWebViewGoBack'");
    target.leftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWebViewGoBack(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
  }

  /**
   * Nulling the fields drops the fragment's references to views that belong to the discarded
   * layout.
   */
  @Override public void reset(T target) {
    target.tabBar = null;
    target.productPageViewPager = null;
    target.homePageLayout = null;
    target.mWebView = null;
    target.insuranceRecordView = null;
    target.rlLoding = null;
    target.ivLoading = null;
    target.leftView = null;
    target.titleView = null;
  }
}
