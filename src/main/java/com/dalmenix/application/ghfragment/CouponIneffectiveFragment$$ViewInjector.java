/*
 * Binds two text views of the coupon fragment's layout into its fields and attaches a debouncing
 * click listener to one of them. That listener calls the fragment's goUseCoupon. reset nulls both
 * fields so the fragment keeps no views after unbinding. The description strings passed to the
 * finder only label errors when a required view is absent.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponIneffectiveFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.CouponIneffectiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_see_use, "field 'tvCouponSeeUse' and method 'goUseCoupon'");
    target.tvCouponSeeUse = finder.castView(view, R.id.tv_coupon_see_use, "field 'tvCouponSeeUse'");
    // The same view object is bound to the field and given the listener, so taps on tvCouponSeeUse
    // are what trigger goUseCoupon.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goUseCoupon();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_coupon_see_inefficient, "field 'tvCouponSeeInefficient'");
    target.tvCouponSeeInefficient = finder.castView(view, R.id.tv_coupon_see_inefficient, "field 'tvCouponSeeInefficient'");
  }

  @Override public void reset(T target) {
    target.tvCouponSeeUse = null;
    target.tvCouponSeeInefficient = null;
  }
}
