/*
 * Binds the redeem-finish screen's views into the activity's fields and connects its two click
 * targets. inject looks up each required view by id in source, casts it to the field's type and
 * stores it on target. tv_right and tv_left both route clicks to goMyFund. reset nulls every field
 * that inject set, so the activity no longer holds the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundRedeemFinishActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundRedeemFinishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is both a field and a click target, so its listener is attached before the view
    // variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'goMyFund'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls goMyFund once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goMyFund(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sm_fund_redeem_finish_status, "field 'smFundRedeemFinishStatus'");
    target.smFundRedeemFinishStatus = finder.castView(view, R.id.sm_fund_redeem_finish_status, "field 'smFundRedeemFinishStatus'");
    view = finder.findRequiredView(source, R.id.sm_fund_redeem_finish_name, "field 'smFundRedeemFinishName'");
    target.smFundRedeemFinishName = finder.castView(view, R.id.sm_fund_redeem_finish_name, "field 'smFundRedeemFinishName'");
    view = finder.findRequiredView(source, R.id.sm_fund_redeem_finish_money, "field 'smFundRedeemFinishMoney'");
    target.smFundRedeemFinishMoney = finder.castView(view, R.id.sm_fund_redeem_finish_money, "field 'smFundRedeemFinishMoney'");
    view = finder.findRequiredView(source, R.id.sm_fund_redeem_finish_progress, "field 'smFundRedeemFinishProgress'");
    target.smFundRedeemFinishProgress = finder.castView(view, R.id.sm_fund_redeem_finish_progress, "field 'smFundRedeemFinishProgress'");
    view = finder.findRequiredView(source, R.id.sm_fund_redeem_product_add_finish, "field 'smFundRedeemProductAddFinish'");
    target.smFundRedeemProductAddFinish = finder.castView(view, R.id.sm_fund_redeem_product_add_finish, "field 'smFundRedeemProductAddFinish'");
    // tv_left has no field and is looked up only to attach the second goMyFund listener;
    // findRequiredView fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'goMyFund'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goMyFund(p0);
        }
      });
  }

  /**
   * Only field references are cleared; the listeners set on tv_right and tv_left stay on their
   * views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.smFundRedeemFinishStatus = null;
    target.smFundRedeemFinishName = null;
    target.smFundRedeemFinishMoney = null;
    target.smFundRedeemFinishProgress = null;
    target.smFundRedeemProductAddFinish = null;
  }
}
