/*
 * Binds the tab bar, view pager and title text of a MyRewardActivity from its layout, and sends
 * debounced clicks on the left title view to the activity's finish(View). reset clears the three
 * stored view fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MyRewardActivity$$ViewInjector<T extends MyRewardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'pageViewPager'");
    target.pageViewPager = finder.castView(view, R.id.view_pager, "field 'pageViewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The left view is looked up only to attach the click listener and is never stored, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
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
