/*
 * Binds MyCouponActivity's views: the title, the code input and the exchange button go into
 * fields. The exchange button also gets a debounced listener that calls redemptionCode(View), and
 * tv_left gets one that calls finish(View). reset nulls the three fields and leaves both listeners
 * attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MyCouponActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.MyCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etRedemptionCode = finder.castView(finder.findRequiredView(source, R.id.et_redemption_code, "field 'etRedemptionCode'"), R.id.et_redemption_code, "field 'etRedemptionCode'");
    // One lookup serves both the tvExchange field and its click handler, so the activity can
    // enable or disable the same view it listens to.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'redemptionCode'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.redemptionCode(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etRedemptionCode = null;
    target.tvExchange = null;
  }
}
