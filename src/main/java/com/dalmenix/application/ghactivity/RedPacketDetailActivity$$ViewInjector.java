/*
 * Binds RedPacketDetailActivity's tab bar, view pager, title and right-hand text into its fields,
 * and routes debounced clicks. tv_right calls redPacketRule, which takes no view argument, and
 * tv_left calls finish. reset nulls the four fields but leaves the listeners in place.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class RedPacketDetailActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.RedPacketDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabBar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'"), R.id.tab_bar, "field 'tabBar'");
    target.pageViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'pageViewPager'"), R.id.view_pager, "field 'pageViewPager'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // tv_right is stored as rightTxt, whose text initData sets, and also serves as the rule
    // button, so one lookup feeds both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'rightTxt' and method 'redPacketRule'");
    target.rightTxt = finder.castView(view, R.id.tv_right, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.redPacketRule();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.finish(clickedView);
      }
    });
  }

  @Override public void reset(T target) {
    target.tabBar = null;
    target.pageViewPager = null;
    target.tv_title = null;
    target.rightTxt = null;
  }
}
