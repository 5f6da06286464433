/*
 * Binds the coupon list fragment's views: the no-coupon label, two link labels and the description
 * container. It gives tvCouponSeeUse and the rl_error view debouncing click listeners. reset
 * clears the four stored fields.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class CouponListFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.CouponListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    target.tvNoCoupon = finder.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_see_inefficient, "field 'tvCouponSeeInefficient'");
    target.tvCouponSeeInefficient = finder.castView(view, R.id.tv_coupon_see_inefficient, "field 'tvCouponSeeInefficient'");
    // Taps on this label call couponSeeIneffective, which is the handler name used here, not one
    // derived from the field name.
    view = finder.findRequiredView(source, R.id.tv_coupon_see_use, "field 'tvCouponSeeUse' and method 'couponSeeIneffective'");
    target.tvCouponSeeUse = finder.castView(view, R.id.tv_coupon_see_use, "field 'tvCouponSeeUse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.couponSeeIneffective();
        }
      });
    // Stored as a plain View because the fragment only toggles its visibility in setData.
    view = finder.findRequiredView(source, R.id.ll_coupon_des, "field 'couponDesView'");
    target.couponDesView = view;
    // The error container is looked up only to attach the reload listener. It is never stored, so
    // reset has nothing to clear for it. The clicked view is passed through to reLoad.
    view = finder.findRequiredView(source, R.id.rl_error, "method 'reLoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reLoad(p0
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.tvNoCoupon = null;
    target.tvCouponSeeInefficient = null;
    target.tvCouponSeeUse = null;
    target.couponDesView = null;
  }
}
