/*
 * Binds the single-purchase screen's views into the activity's fields and connects its two
 * buttons. inject finds each required view by id in source, casts it and stores it on target. The
 * pay-money text also routes clicks to goToSingleDetail, and tv_left routes clicks to
 * target.finish(View). reset clears the seven fields so the views are no longer referenced.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundSinglePurchaseActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundSinglePurchaseActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.sm_fund_single_purchase_name, "field 'smFundSinglePurchaseName'");
    target.smFundSinglePurchaseName = finder.castView(view, R.id.sm_fund_single_purchase_name, "field 'smFundSinglePurchaseName'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_single_sum_money, "field 'smFundPurchaseSingleSumMoney'");
    target.smFundPurchaseSingleSumMoney = finder.castView(view, R.id.sm_fund_purchase_single_sum_money, "field 'smFundPurchaseSingleSumMoney'");
    view = finder.findRequiredView(source, R.id.sm_fund_single_purchase_cost_money, "field 'smFundSinglePurchaseCostMoney'");
    target.smFundSinglePurchaseCostMoney = finder.castView(view, R.id.sm_fund_single_purchase_cost_money, "field 'smFundSinglePurchaseCostMoney'");
    view = finder.findRequiredView(source, R.id.sm_fund_single_purchase_cost_money_sale, "field 'smFundSinglePurchaseCostMoneySale'");
    target.smFundSinglePurchaseCostMoneySale = finder.castView(view, R.id.sm_fund_single_purchase_cost_money_sale, "field 'smFundSinglePurchaseCostMoneySale'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_single_bank_number, "field 'smFundPurchaseSingleBankNumber'");
    target.smFundPurchaseSingleBankNumber = finder.castView(view, R.id.sm_fund_purchase_single_bank_number, "field 'smFundPurchaseSingleBankNumber'");
    // The pay-money view is both a field and a click target, so its listener is set right after
    // the cast, before the view variable is reused.
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_single_pay_money, "field 'smFundPurchasePayMoney' and method 'goToSingleDetail'");
    target.smFundPurchasePayMoney = finder.castView(view, R.id.sm_fund_purchase_single_pay_money, "field 'smFundPurchasePayMoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToSingleDetail(p0);
        }
      });
    // tv_left gets no field. If the layout has no tv_left, findRequiredView fails instead of
    // skipping the listener.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Calls the activity's one-argument finish overload, not Activity.finish().
          target.finish(p0);
        }
      });
  }

  /**
   * The listeners on the pay-money view and tv_left stay attached; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.smFundSinglePurchaseName = null;
    target.smFundPurchaseSingleSumMoney = null;
    target.smFundSinglePurchaseCostMoney = null;
    target.smFundSinglePurchaseCostMoneySale = null;
    target.smFundPurchaseSingleBankNumber = null;
    target.smFundPurchasePayMoney = null;
  }
}
