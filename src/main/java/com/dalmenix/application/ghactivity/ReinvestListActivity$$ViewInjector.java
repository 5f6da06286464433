/*
 * Binds the tab bar, view pager and title of the reinvest list screen to a ReinvestListActivity
 * and sends taps on tv_left to its finish method through a debouncing listener. findRequiredView
 * throws if any id is missing from the layout. reset nulls the three fields and leaves the
 * listener on the view.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class ReinvestListActivity$$ViewInjector<T extends ReinvestListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pageViewPager'");
    target.pageViewPager = finder.castView(view, R.id.view_pager, "field 'pageViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.finish(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.tabBar = null;
    target.pageViewPager = null;
    target.tv_title = null;
  }
}
