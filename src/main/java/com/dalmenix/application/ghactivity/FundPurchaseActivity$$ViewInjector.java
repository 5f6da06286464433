/*
 * Binds the fund purchase screen's views to FundPurchaseActivity and wires its clicks. inject
 * looks up each view by resource id inside source through the Finder, casts it into the matching
 * field, and attaches debounced click listeners that call payMoney, setTvPuzeAgreement and left.
 * reset nulls every field that inject assigned. FundPurchaseActivity triggers inject from onCreate
 * through ButterKnife.inject(this), so the fields are null until then.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

@SuppressWarnings({ "unchecked", "all" })
public class FundPurchaseActivity$$ViewInjector<T extends FundPurchaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source. The
    // quoted description is used only to name the field in that error.
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_bank_number, "field 'tvFundPurchaseBankNumber'");
    target.tvFundPurchaseBankNumber = finder.castView(view, R.id.tv_fund_purchase_bank_number, "field 'tvFundPurchaseBankNumber'");
    view = finder.findRequiredView(source, R.id.et_fund_purchase_sum_money, "field 'etFundPurchaseSumMoney'");
    target.etFundPurchaseSumMoney = finder.castView(view, R.id.et_fund_purchase_sum_money, "field 'etFundPurchaseSumMoney'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_name, "field 'tvFundPurchaseName'");
    target.tvFundPurchaseName = finder.castView(view, R.id.tv_fund_purchase_name, "field 'tvFundPurchaseName'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_cost_money, "field 'tvFundPurchaseCostMoney'");
    target.tvFundPurchaseCostMoney = finder.castView(view, R.id.tv_fund_purchase_cost_money, "field 'tvFundPurchaseCostMoney'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_cost_money_sale_red, "field 'tvFundPurchaseCostMoneySaleRed'");
    target.tvFundPurchaseCostMoneySaleRed = finder.castView(view, R.id.tv_fund_purchase_cost_money_sale_red, "field 'tvFundPurchaseCostMoneySaleRed'");
    // The description names both the field and payMoney because this one view is stored and also
    // clicked.
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_pay_money, "field 'tvFundPurchasePayMoney' and method 'payMoney'");
    target.tvFundPurchasePayMoney = finder.castView(view, R.id.tv_fund_purchase_pay_money, "field 'tvFundPurchasePayMoney'");
    // The debouncing listener ignores a second click that arrives before the first one has
    // finished dispatching, so a quick double tap calls payMoney once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // payMoney takes no argument, so the clicked view p0 is dropped here, unlike in the other
        // two handlers.
        target.payMoney();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_make_et_no_focus, "field 'rlMakeEtNoFocus'");
    target.rlMakeEtNoFocus = finder.castView(view, R.id.rl_make_et_no_focus, "field 'rlMakeEtNoFocus'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_puze_agreement_des, "field 'tvPuzeAgreementDes'");
    target.tvPuzeAgreementDes = finder.castView(view, R.id.tv_puze_agreement_des, "field 'tvPuzeAgreementDes'");
    view = finder.findRequiredView(source, R.id.tv_puze_agreement, "field 'tvPuzeAgreement' and method 'setTvPuzeAgreement'");
    target.tvPuzeAgreement = finder.castView(view, R.id.tv_puze_agreement, "field 'tvPuzeAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setTvPuzeAgreement(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_puze_agreement, "field 'llPuzeAgreement'");
    target.llPuzeAgreement = finder.castView(view, R.id.ll_puze_agreement, "field 'llPuzeAgreement'");
    // tv_left is found only to attach its click handler; no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.left(p0);
      }
    });
  }

  // Clears exactly the eleven fields that inject assigned. The listeners stay on the views
  // themselves.
  @Override public void reset(T target) {
    target.tvFundPurchaseBankNumber = null;
    target.etFundPurchaseSumMoney = null;
    target.tvFundPurchaseName = null;
    target.tvFundPurchaseCostMoney = null;
    target.tvFundPurchaseCostMoneySaleRed = null;
    target.tvFundPurchasePayMoney = null;
    target.rlMakeEtNoFocus = null;
    target.tv_title = null;
    target.tvPuzeAgreementDes = null;
    target.tvPuzeAgreement = null;
    target.llPuzeAgreement = null;
  }
}
