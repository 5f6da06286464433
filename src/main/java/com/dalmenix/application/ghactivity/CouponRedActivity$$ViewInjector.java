/*
 * Wires a CouponRedActivity to its layout: inject looks up the title text, tab bar and view pager
 * by id and stores them in the target's fields, then sends clicks on tv_left to target.finish.
 * reset clears the stored views again.
 */
package com.dalmenix.application.ghactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponRedActivity$$ViewInjector<T extends CouponRedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description string in its message, when the id is missing,
    // so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = finder.findRequiredView(source, R.id.product_page_view_pager, "field 'productPageViewPager'");
    target.productPageViewPager = finder.castView(view, R.id.product_page_view_pager, "field 'productPageViewPager'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  /**
   * Only the three view fields are cleared; the click listener set on tv_left stays attached to
   * that view.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tabBar = null;
    target.productPageViewPager = null;
  }
}
