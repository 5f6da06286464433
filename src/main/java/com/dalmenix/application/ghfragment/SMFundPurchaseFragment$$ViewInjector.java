/*
 * Connects the purchase fragment's layout to its fields through ButterKnife's Injector contract.
 * inject looks up ten views by resource id and casts each into the matching field of the target.
 * It also wires three of those views to the fragment's plus, minus and getPurchaseSmsCode
 * handlers. reset sets the same ten fields back to null, so inject must run before the fields are
 * used and reset after the views are gone.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundPurchaseFragment$$ViewInjector<T extends SMFundPurchaseFragment> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for each lookup, and each listener is attached right after its
   * lookup, so it lands on the view just found and not on the next one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is not found in source, so every one
    // of these views must exist in the layout; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_quantity_plus, "field 'smFundPurchaseQuantityPlus' and method 'plus'");
    target.smFundPurchaseQuantityPlus = finder.castView(view, R.id.sm_fund_purchase_quantity_plus, "field 'smFundPurchaseQuantityPlus'");
    // Clicks pass through ButterKnife's DebouncingOnClickListener into doClick, which calls the
    // handler on the fragment captured as target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.plus();
      }
    });
    // The quantity display gets no handler; the fragment only writes the current count into it.
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_quantity_number, "field 'smFundPurchaseQuantityNumber'");
    target.smFundPurchaseQuantityNumber = finder.castView(view, R.id.sm_fund_purchase_quantity_number, "field 'smFundPurchaseQuantityNumber'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_quantity_minus, "field 'smFundPurchaseQuantityMinus' and method 'minus'");
    target.smFundPurchaseQuantityMinus = finder.castView(view, R.id.sm_fund_purchase_quantity_minus, "field 'smFundPurchaseQuantityMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_cost_money_sale, "field 'smFundPurchaseCostMoneySale'");
    target.smFundPurchaseCostMoneySale = finder.castView(view, R.id.sm_fund_purchase_cost_money_sale, "field 'smFundPurchaseCostMoneySale'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_cost_money, "field 'smFundPurchaseCostMoney'");
    target.smFundPurchaseCostMoney = finder.castView(view, R.id.sm_fund_purchase_cost_money, "field 'smFundPurchaseCostMoney'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_product_add, "field 'smFundPurchaseProductAdd'");
    target.smFundPurchaseProductAdd = finder.castView(view, R.id.sm_fund_purchase_product_add, "field 'smFundPurchaseProductAdd'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_name, "field 'smFundPurchaseName'");
    target.smFundPurchaseName = finder.castView(view, R.id.sm_fund_purchase_name, "field 'smFundPurchaseName'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_single_sum_money, "field 'smFundPurchaseSingleSumMoney'");
    target.smFundPurchaseSingleSumMoney = finder.castView(view, R.id.sm_fund_purchase_single_sum_money, "field 'smFundPurchaseSingleSumMoney'");
    // The pay button is both a field, whose text the fragment sets to the amount due, and the
    // trigger for getPurchaseSmsCode.
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_pay_money, "field 'smFundPurchasePayMoney' and method 'getPurchaseSmsCode'");
    target.smFundPurchasePayMoney = finder.castView(view, R.id.sm_fund_purchase_pay_money, "field 'smFundPurchasePayMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getPurchaseSmsCode();
      }
    });
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_bank_number, "field 'smFundPurchaseBankNumber'");
    target.smFundPurchaseBankNumber = finder.castView(view, R.id.sm_fund_purchase_bank_number, "field 'smFundPurchaseBankNumber'");
  }

  /**
   * Clears exactly the fields that inject set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.smFundPurchaseQuantityPlus = null;
    target.smFundPurchaseQuantityNumber = null;
    target.smFundPurchaseQuantityMinus = null;
    target.smFundPurchaseCostMoneySale = null;
    target.smFundPurchaseCostMoney = null;
    target.smFundPurchaseProductAdd = null;
    target.smFundPurchaseName = null;
    target.smFundPurchaseSingleSumMoney = null;
    target.smFundPurchasePayMoney = null;
    target.smFundPurchaseBankNumber = null;
  }
}
