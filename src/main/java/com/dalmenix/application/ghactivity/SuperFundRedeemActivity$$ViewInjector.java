/*
 * Binds SuperFundRedeemActivity's annotated view fields and click handlers to views found by id in
 * the source, and can clear them again. inject looks up each id with findRequiredView, which fails
 * with the quoted description when a view is missing. It casts typed fields with castView and
 * wraps each click target in a DebouncingOnClickListener. reset nulls only the fields, and the
 * click listeners stay on the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SuperFundRedeemActivity$$ViewInjector<T extends SuperFundRedeemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_plan, "field 'tvFundRedeemPlan'");
    target.tvFundRedeemPlan = finder.castView(view, R.id.tv_fund_redeem_plan, "field 'tvFundRedeemPlan'");
    view = finder.findRequiredView(source, R.id.ll_fund_product, "field 'llFundProduct'");
    target.llFundProduct = finder.castView(view, R.id.ll_fund_product, "field 'llFundProduct'");
    view = finder.findRequiredView(source, R.id.iv_fund_redeem_crash_type, "field 'ivFundRedeemCrashType'");
    target.ivFundRedeemCrashType = finder.castView(view, R.id.iv_fund_redeem_crash_type, "field 'ivFundRedeemCrashType'");
    view = finder.findRequiredView(source, R.id.iv_fund_redeem_bank_type, "field 'ivFundRedeemBankType'");
    target.ivFundRedeemBankType = finder.castView(view, R.id.iv_fund_redeem_bank_type, "field 'ivFundRedeemBankType'");
    // line1 and the two row containers are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1View'");
    target.line1View = view;
    view = finder.findRequiredView(source, R.id.rl_fund_redeem_crash, "field 'redeemCrashView' and method 'setFundRedeemCrash'");
    target.redeemCrashView = view;
    // The activity's initView preselects a payout row through performClick, so these listeners
    // must already be attached for that click to set type and the check images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setFundRedeemCrash();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fund_redeem_bank, "field 'redeemBankView' and method 'setFundRedeemBank'");
    target.redeemBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.setFundRedeemBank();
      }
    });
    // tv_left and tv_fund_redeem_pay_money are bound only for clicks, so they have no field and
    // nothing to reset.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // left is the only handler here that receives the clicked view; the others take no
        // arguments.
        target.left(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_pay_money, "method 'redeemToConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.redeemToConfirm();
      }
    });
  }

  /**
   * Drops the eight field references so the views can be released; listeners set in inject remain
   * attached.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvFundRedeemPlan = null;
    target.llFundProduct = null;
    target.ivFundRedeemCrashType = null;
    target.ivFundRedeemBankType = null;
    target.line1View = null;
    target.redeemCrashView = null;
    target.redeemBankView = null;
  }
}
