/*
 * Binds MenuFragment's four text views and seven click targets for ButterKnife. inject looks up
 * each required view by id in source, casts the text views into their fields, and attaches
 * debouncing listeners that forward clicks to the fragment. Two ids share the name coupon but
 * reach different overloads: tv_coupon calls the no-argument coupon, and rl_coupon calls coupon
 * with the clicked view. reset clears only the four text fields, so the listeners stay attached.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MenuFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.MenuFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field here is the public tv_user_name, bound under that name as it stands.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_real_name, "field 'tvUserRealName'");
    target.tvUserRealName = finder.castView(view, R.id.tv_user_real_name, "field 'tvUserRealName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent'");
    target.tvCouponContent = finder.castView(view, R.id.tv_coupon_content, "field 'tvCouponContent'");
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    // The clicked view p0 is dropped for tv_coupon and tv_welfare_exchange, because their handlers
    // take no argument.
    view = finder.findRequiredView(source, R.id.tv_coupon, "method 'coupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coupon();
        }
      });
    // rl_dalmenix_weixin forwards to guhuaWeiXin, which shows the dialog held by the fragment.
    view = finder.findRequiredView(source, R.id.rl_dalmenix_weixin, "method 'guhuaWeiXin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.guhuaWeiXin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'coupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.coupon(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_red, "method 'red'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.red(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_welfare_exchange, "method 'welfareExchange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.welfareExchange();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invite_friends, "method 'invite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.invite(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'setting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setting(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_user_name = null;
    target.tvUserRealName = null;
    target.tvCouponContent = null;
    target.tvRedContent = null;
  }
}
