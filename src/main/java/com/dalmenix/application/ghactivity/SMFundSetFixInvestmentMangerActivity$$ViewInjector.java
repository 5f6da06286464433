/*
 * Binds each view of the fixed-investment screen's layout to the matching field of
 * SMFundSetFixInvestmentMangerActivity, and sends four click targets to its methods. inject looks
 * up every id in source through the finder, casts the view to the field's declared type and stores
 * it on target. reset later nulls those same fields. The activity runs inject through
 * ButterKnife.inject(this) in its onCreate, so the fields are null before that call and again
 * after reset.
 */
package com.dalmenix.application.ghactivity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.FundBankChooseView;
import com.dalmenix.application.ghcustomview.SmileRegularInvestView;
import com.bratalio.app.R;

public class SMFundSetFixInvestmentMangerActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundSetFixInvestmentMangerActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused for every lookup in turn. The description string passed with each id
   * is used only in the error raised when that view is absent or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw as soon as an id is missing from the layout, so every field below is
    // non-null once inject returns.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_right is both stored and clickable. The debouncing listener drops further clicks until
    // the current one has been handled, so a double tap does not run showDialog twice.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'showDialog'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showDialog();
        }
      });
    // The confirm button is stored and also wired to setBtSetfixedInvestmentConfirm, which checks
    // the payment source and amount before anything is sent.
    view = finder.findRequiredView(source, R.id.bt_setfixed_investment_confirm, "field 'btSetfixedInvestmentConfirm' and method 'setBtSetfixedInvestmentConfirm'");
    target.btSetfixedInvestmentConfirm = finder.castView(view, R.id.bt_setfixed_investment_confirm, "field 'btSetfixedInvestmentConfirm'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setBtSetfixedInvestmentConfirm();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fixed_investment_bank, "field 'tvFixedInvestmentBank'");
    target.tvFixedInvestmentBank = finder.castView(view, R.id.tv_fixed_investment_bank, "field 'tvFixedInvestmentBank'");
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_first_debit, "field 'tvSetfixedInvestmentFirstDebit'");
    target.tvSetfixedInvestmentFirstDebit = finder.castView(view, R.id.tv_setfixed_investment_first_debit, "field 'tvSetfixedInvestmentFirstDebit'");
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_first_debit_date, "field 'tvSetfixedInvestmentFirstDebitDate'");
    target.tvSetfixedInvestmentFirstDebitDate = finder.castView(view, R.id.tv_setfixed_investment_first_debit_date, "field 'tvSetfixedInvestmentFirstDebitDate'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_method_amount, "field 'tvFundPurchaseMethodAmount'");
    target.tvFundPurchaseMethodAmount = finder.castView(view, R.id.tv_fund_purchase_method_amount, "field 'tvFundPurchaseMethodAmount'");
    view = finder.findRequiredView(source, R.id.iv_fund_purchase_method, "field 'ivFundPurchaseMethod'");
    target.ivFundPurchaseMethod = finder.castView(view, R.id.iv_fund_purchase_method, "field 'ivFundPurchaseMethod'");
    view = finder.findRequiredView(source, R.id.iv_fund_purchase_arrow, "field 'ivFundPurchaseArrow'");
    target.ivFundPurchaseArrow = finder.castView(view, R.id.iv_fund_purchase_arrow, "field 'ivFundPurchaseArrow'");
    // The whole card is the tap target for picking a payment method. Its click goes to
    // showPayMthod, which opens the bank selector popup.
    view = finder.findRequiredView(source, R.id.cv_fund_purchase_method, "field 'cvFundPurchaseMethod' and method 'showPayMthod'");
    target.cvFundPurchaseMethod = finder.castView(view, R.id.cv_fund_purchase_method, "field 'cvFundPurchaseMethod'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showPayMthod();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_debit_date, "field 'tvSetfixedInvestmentDebitDate'");
    target.tvSetfixedInvestmentDebitDate = finder.castView(view, R.id.tv_setfixed_investment_debit_date, "field 'tvSetfixedInvestmentDebitDate'");
    view = finder.findRequiredView(source, R.id.tv_setfixed_investment_frequency, "field 'tvSetfixedInvestmentFrequency'");
    target.tvSetfixedInvestmentFrequency = finder.castView(view, R.id.tv_setfixed_investment_frequency, "field 'tvSetfixedInvestmentFrequency'");
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
    // chooseView and bankChooseView are cast to the app's own view classes, so the layout must
    // hold those exact types at these ids.
    view = finder.findRequiredView(source, R.id.choose_view, "field 'chooseView'");
    target.chooseView = finder.castView(view, R.id.choose_view, "field 'chooseView'");
    view = finder.findRequiredView(source, R.id.fee_txt, "field 'feeTxt'");
    target.feeTxt = finder.castView(view, R.id.fee_txt, "field 'feeTxt'");
    view = finder.findRequiredView(source, R.id.old_rate_txt, "field 'oldRateTxt'");
    target.oldRateTxt = finder.castView(view, R.id.old_rate_txt, "field 'oldRateTxt'");
    view = finder.findRequiredView(source, R.id.new_rate_txt, "field 'newRateTxt'");
    target.newRateTxt = finder.castView(view, R.id.new_rate_txt, "field 'newRateTxt'");
    view = finder.findRequiredView(source, R.id.agreement_txt, "field 'agreementTxt'");
    target.agreementTxt = finder.castView(view, R.id.agreement_txt, "field 'agreementTxt'");
    view = finder.findRequiredView(source, R.id.fund_bank_choose, "field 'bankChooseView'");
    target.bankChooseView = finder.castView(view, R.id.fund_bank_choose, "field 'bankChooseView'");
    // hasBankInfo and layerView are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.ll_has_bank_info, "field 'hasBankInfo'");
    target.hasBankInfo = view;
    view = finder.findRequiredView(source, R.id.layerView, "field 'layerView'");
    target.layerView = view;
    // tv_left has no field, only a click binding. Unlike the other handlers, it forwards the
    // clicked view to finish(View).
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
  }
  /**
   * Clears exactly the fields set in inject; tv_left has none. The click listeners attached in
   * inject are not removed here.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvRight = null;
    target.btSetfixedInvestmentConfirm = null;
    target.tvFixedInvestmentBank = null;
    target.tvSetfixedInvestmentFirstDebit = null;
    target.tvSetfixedInvestmentFirstDebitDate = null;
    target.tvFundPurchaseMethodAmount = null;
    target.ivFundPurchaseMethod = null;
    target.ivFundPurchaseArrow = null;
    target.cvFundPurchaseMethod = null;
    target.tvSetfixedInvestmentDebitDate = null;
    target.tvSetfixedInvestmentFrequency = null;
    target.mainView = null;
    target.chooseView = null;
    target.feeTxt = null;
    target.oldRateTxt = null;
    target.newRateTxt = null;
    target.agreementTxt = null;
    target.bankChooseView = null;
    target.hasBankInfo = null;
    target.layerView = null;
  }
}
