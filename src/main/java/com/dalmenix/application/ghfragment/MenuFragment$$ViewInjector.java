/*
 * Binds the views and click handlers of the menu layout onto a MenuFragment. inject looks up each
 * required view by id through the Finder, casts four text views into the fragment's fields, and
 * attaches debouncing click listeners that forward taps to the fragment's handler methods. The
 * description strings name the field or method so that a missing view can be reported. reset
 * clears only the four stored fields; the listeners stay attached to their views.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MenuFragment$$ViewInjector<T extends MenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_real_name, "field 'tvUserRealName'");
    target.tvUserRealName = finder.castView(view, R.id.tv_user_real_name, "field 'tvUserRealName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent'");
    target.tvCouponContent = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContent'");
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    // tv_coupon goes to the no-argument coupon(), which opens the coupon page without extras.
    // rl_coupon below goes to the coupon(View) overload instead.
    view = finder.findRequiredView(source, R.id.tv_coupon, "method 'coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.coupon();
      }
    });
    // The tapped view is passed through as the handler's argument, as it is for every handler
    // below that takes a View.
    view = finder.findRequiredView(source, R.id.rl_dalmenix_weixin, "method 'guhuaWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.guhuaWeiXin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.coupon(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_red, "method 'red'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.red(p0);
      }
    });
    // welfareExchange takes no argument, so the tapped view is dropped here.
    view = finder.findRequiredView(source, R.id.tv_welfare_exchange, "method 'welfareExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.welfareExchange();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_friends, "method 'invite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.invite(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting(p0);
      }
    });
  }

  /**
   * Only the injected fields are nulled. The fragment must not touch these views after reset.
   */
  @Override public void reset(T target) {
    target.tv_user_name = null;
    target.tvUserRealName = null;
    target.tvCouponContent = null;
    target.tvRedContent = null;
  }
}
