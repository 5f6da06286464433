/*
 * Binds the tab bar, view pager and page layout of ServiceFragment, failing if any id is missing.
 * reset nulls all three fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ServiceFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.ServiceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar_service, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar_service, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.product_page_view_pager_service, "field 'productPageViewPager'");
    // The pager is cast explicitly, and castView still reports a type mismatch using the quoted
    // description.
    target.productPageViewPager = (android.support.v4.view.ViewPager) finder.castView(view, R.id.product_page_view_pager_service, "field 'productPageViewPager'");
    view = finder.findRequiredView(source, R.id.home_page_layout, "field 'homePageLayout'");
    target.homePageLayout = finder.castView(view, R.id.home_page_layout, "field 'homePageLayout'");
  }

  @Override public void reset(T target) {
    target.tabBar = null;
    target.productPageViewPager = null;
    target.homePageLayout = null;
  }
}
