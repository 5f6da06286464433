/*
 * Binds the recommendation tab fragment's tab bar, view pager and home page layout by id into the
 * target's fields, and fails with the quoted field description if an id is missing from the
 * layout. reset nulls all three fields. tabBar and pageViewPager must be bound before
 * MainRecomTabFragment.initData uses them.
 */
package com.dalmenix.application.ghfragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class MainRecomTabFragment$$ViewInjector<T extends MainRecomTabFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar_service, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar_service, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.product_page_view_pager_service, "field 'pageViewPager'");
    target.pageViewPager = finder.castView(view, R.id.product_page_view_pager_service, "field 'pageViewPager'");
    view = finder.findRequiredView(source, R.id.home_page_layout, "field 'homePageLayout'");
    target.homePageLayout = finder.castView(view, R.id.home_page_layout, "field 'homePageLayout'");
  }

  @Override public void reset(T target) {
    target.tabBar = null;
    target.pageViewPager = null;
    target.homePageLayout = null;
  }
}
