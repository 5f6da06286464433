/*
 * Binds the purchase screen's views from the layout into the activity's fields and attaches four
 * click handlers, each through a debouncing listener that calls a method on the target. inject
 * looks up every view as required, so a layout missing any listed id makes the whole binding throw
 * instead of leaving a field null. reset later nulls exactly the fields inject assigned, so the
 * activity keeps no references to its old views. The method card and the back button are bound
 * only for clicks and get no field, so reset does not touch them.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SuperFundPurchaseActivity$$ViewInjector <T extends com.dalmenix.application.ghactivity.SuperFundPurchaseActivity> implements ButterKnife.Injector<T> {
  /**
   * Each step finds a view by id and then casts it to the field's declared type. The quoted text
   * is used only in the error message when the id is missing or the cast fails. The single local
   * view is reused, so each listener must be attached before view is reassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The date card gets both a field and a click binding. This description names both, and the
    // same found view then receives the listener below.
    view = finder.findRequiredView(source, R.id.cv_fund_purchase_date, "field 'cvFundPurchaseDate' and method 'setCvFundPurchaseDate'");
    target.cvFundPurchaseDate = finder.castView(view, R.id.cv_fund_purchase_date, "field 'cvFundPurchaseDate'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap opens the date dialog only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setCvFundPurchaseDate();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_plan, "field 'tvFundPurchasePlan'");
    target.tvFundPurchasePlan = finder.castView(view, R.id.tv_fund_purchase_plan, "field 'tvFundPurchasePlan'");
    view = finder.findRequiredView(source, R.id.et_fund_purchase_plan, "field 'etFundPurchasePlan'");
    target.etFundPurchasePlan = finder.castView(view, R.id.et_fund_purchase_plan, "field 'etFundPurchasePlan'");
    // The pay label is both a field and the pay button. Its click goes to payMoney, which runs the
    // amount checks again before asking for an SMS code.
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_pay_money, "field 'tvFundPurchasePayMoney' and method 'payMoney'");
    target.tvFundPurchasePayMoney = finder.castView(view, R.id.tv_fund_purchase_pay_money, "field 'tvFundPurchasePayMoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.payMoney();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fund_purchase_method, "field 'ivFundPurchaseMethod'");
    target.ivFundPurchaseMethod = finder.castView(view, R.id.iv_fund_purchase_method, "field 'ivFundPurchaseMethod'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_method_name, "field 'tvFundPurchaseMethodName'");
    target.tvFundPurchaseMethodName = finder.castView(view, R.id.tv_fund_purchase_method_name, "field 'tvFundPurchaseMethodName'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_method_amount, "field 'tvFundPurchaseMethodAmount'");
    target.tvFundPurchaseMethodAmount = finder.castView(view, R.id.tv_fund_purchase_method_amount, "field 'tvFundPurchaseMethodAmount'");
    view = finder.findRequiredView(source, R.id.tv_super_fund_discount, "field 'tvSuperFundDiscount'");
    target.tvSuperFundDiscount = finder.castView(view, R.id.tv_super_fund_discount, "field 'tvSuperFundDiscount'");
    view = finder.findRequiredView(source, R.id.tv_super_fund_rate, "field 'tvSuperFundRate'");
    target.tvSuperFundRate = finder.castView(view, R.id.tv_super_fund_rate, "field 'tvSuperFundRate'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_fee_money, "field 'tvFundPurchaseFeeMoney'");
    target.tvFundPurchaseFeeMoney = finder.castView(view, R.id.tv_fund_purchase_fee_money, "field 'tvFundPurchaseFeeMoney'");
    view = finder.findRequiredView(source, R.id.tv_super_fund_agreement, "field 'tvSuperFundAgreement'");
    target.tvSuperFundAgreement = finder.castView(view, R.id.tv_super_fund_agreement, "field 'tvSuperFundAgreement'");
    view = finder.findRequiredView(source, R.id.tv_super_fund_purchase_date, "field 'tvSuperFundPurchaseDate'");
    target.tvSuperFundPurchaseDate = finder.castView(view, R.id.tv_super_fund_purchase_date, "field 'tvSuperFundPurchaseDate'");
    // hasBankInfo is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_has_bank_info, "field 'hasBankInfo'");
    target.hasBankInfo = view;
    // The cast must match FundBankChooseView, the field's declared type.
    view = finder.findRequiredView(source, R.id.fund_bank_choose, "field 'bankChooseView'");
    target.bankChooseView = finder.castView(view, R.id.fund_bank_choose, "field 'bankChooseView'");
    // This view is found only so a listener can be attached. No field keeps it, and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cv_fund_purchase_method, "method 'showPayMthod'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPayMthod();
        }
      });
    // This is the back button in the action bar layout, so its id has to be found through the same
    // source as the content views.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // left is the only handler that receives the clicked view; the other three take no
          // argument.
          target.left(p0);
        }
      });
  }

  /**
   * Drops the activity's references to the views it bound. The listeners stay on the views
   * themselves, and clearing the fields does not detach them.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.cvFundPurchaseDate = null;
    target.tvFundPurchasePlan = null;
    target.etFundPurchasePlan = null;
    target.tvFundPurchasePayMoney = null;
    target.ivFundPurchaseMethod = null;
    target.tvFundPurchaseMethodName = null;
    target.tvFundPurchaseMethodAmount = null;
    target.tvSuperFundDiscount = null;
    target.tvSuperFundRate = null;
    target.tvFundPurchaseFeeMoney = null;
    target.tvSuperFundAgreement = null;
    target.tvSuperFundPurchaseDate = null;
    target.hasBankInfo = null;
    target.bankChooseView = null;
  }
}
