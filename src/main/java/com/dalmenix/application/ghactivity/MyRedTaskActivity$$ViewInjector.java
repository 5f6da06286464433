/*
 * Binds MyRedTaskActivity's title, sliding tab bar, pager and right action text. It then wires two
 * debounced clicks: tv_right calls redPacketRule and tv_left calls finish(View). reset clears the
 * four fields only.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MyRedTaskActivity$$ViewInjector<T extends MyRedTaskActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // The layout id is pager while the field is mViewPager. The description string names the field
    // for the missing-view error.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    // tv_right is both a field and a click source. redPacketRule takes no view, so the clicked
    // view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'redPacketRule'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.redPacketRule();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.finish(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.tvRight = null;
  }
}
