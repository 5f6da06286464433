/*
 * Binds views for InsuranceListActivity: inject looks up the title, right-hand text, tab bar and
 * view pager and stores them in the activity's fields, sends R.id.tv_right clicks to conclution
 * and R.id.tv_left clicks to finish, and reset sets the four fields back to null. Every lookup
 * goes through findRequiredView, so each of these ids must exist in the source.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class InsuranceListActivity$$ViewInjector<T extends InsuranceListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // One lookup serves both the tvRight field and its click handler.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'conclution'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.conclution(p0);
      }
    });
    target.tabBar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'"), R.id.tab_bar, "field 'tabBar'");
    target.productPageViewPager = finder.castView(finder.findRequiredView(source, R.id.product_page_view_pager, "field 'productPageViewPager'"), R.id.product_page_view_pager, "field 'productPageViewPager'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.tabBar = null;
    target.productPageViewPager = null;
  }
}
