/*
 * Binds the fund archive screen's view pager, tab bar and title text into fields of
 * SmallTargetFundTradeInfoActivity, and sends debounced clicks on the left action bar view to its
 * finish(View). reset nulls the three fields but leaves the click listener on the view.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SmallTargetFundTradeInfoActivity$$ViewInjector<T extends SmallTargetFundTradeInfoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error, so every id here must exist in the inflated layouts.
    view = finder.findRequiredView(source, R.id.product_page_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.product_page_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_bar, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.finish(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvTitle = null;
  }
}
