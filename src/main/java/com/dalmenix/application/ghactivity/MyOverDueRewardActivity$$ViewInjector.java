/*
 * Binds the tab bar, view pager and title of MyOverDueRewardActivity, and sends debounced tv_left
 * clicks to its finish(View). reset clears the three fields but leaves the click listener
 * attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MyOverDueRewardActivity$$ViewInjector<T extends MyOverDueRewardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    // The layout id view_pager fills the field pageViewPager. The description string names that
    // field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pageViewPager'");
    target.pageViewPager = finder.castView(view, R.id.view_pager, "field 'pageViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tabBar = null;
    target.pageViewPager = null;
    target.tv_title = null;
  }
}
