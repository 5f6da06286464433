/*
 * Binds FundAccountActivity's views by id into its fields and attaches debounced click handlers:
 * the user info row calls accountUserinfo, tv_left calls left, and rl_fund_account calls fundRisk.
 * reset drops the view references again.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundAccountActivity$$ViewInjector<T extends FundAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_risk_level, "field 'tvRiskLevel'");
    target.tvRiskLevel = finder.castView(view, R.id.tv_risk_level, "field 'tvRiskLevel'");
    // This view is stored as rlAccountUserInfo and also gets a click listener. Setting the
    // listener makes the row clickable, and jjdUserInfoOpen can turn that off again.
    view = finder.findRequiredView(source, R.id.rl_account_user_info, "field 'rlAccountUserInfo' and method 'accountUserinfo'");
    target.rlAccountUserInfo = finder.castView(view, R.id.rl_account_user_info, "field 'rlAccountUserInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.accountUserinfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_user_info_arrow, "field 'ivUserInfoArrow'");
    target.ivUserInfoArrow = finder.castView(view, R.id.iv_user_info_arrow, "field 'ivUserInfoArrow'");
    // tv_left is looked up only for its click and is not kept as a field.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.left(p0);
        }
      });
    // rl_fund_account has no field; it is looked up only to attach the fundRisk handler.
    view = finder.findRequiredView(source, R.id.rl_fund_account, "method 'fundRisk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fundRisk(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvRiskLevel = null;
    target.rlAccountUserInfo = null;
    target.ivUserInfoArrow = null;
  }
}
