/*
 * Binds the views of the purchase screen to the fields of a PayNewActivity and routes their clicks
 * to its handler methods, while reset clears those fields again. inject looks each view up by id
 * in source, casts it to the field's type and stores it. Views that have a handler also get a
 * DebouncingOnClickListener that calls the matching activity method. inject needs the layout
 * holding these ids to exist in source already. reset drops only the field references, so each
 * view keeps its listener.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * T is bounded by PayNewActivity so inject can write the package-visible view fields and call the
 * handler methods directly.
 */
public class PayNewActivity$$ViewInjector<T extends PayNewActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id stops injection with an error built from
   * the description string that names the field or method. Fields bound before that point stay
   * set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After a lookup it holds the view that the following
    // listener is attached to, so each listener must be set before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView casts to the declared type of tv_title. A layout view of another type makes the
    // cast fail, with the description in the message.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_buy_money, "field 'etBuyMoney'");
    target.etBuyMoney = finder.castView(view, R.id.et_buy_money, "field 'etBuyMoney'");
    view = finder.findRequiredView(source, R.id.tv_expected_return_content, "field 'tvExpectedReturnContent'");
    target.tvExpectedReturnContent = finder.castView(view, R.id.tv_expected_return_content, "field 'tvExpectedReturnContent'");
    // The description names both the field and goBuy because this single lookup serves the field
    // assignment and the click binding.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goBuy'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
    // after the first click has run, so a quick double tap reaches goBuy once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goBuy(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale_agreement, "field 'tvSaleAgreement' and method 'goWeb'");
    target.tvSaleAgreement = finder.castView(view, R.id.tv_sale_agreement, "field 'tvSaleAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goWeb();
        }
      });
    // cbUseRed gets this click listener and, in PayNewActivity.initData, also a checked-change
    // listener. The box toggles before its click is dispatched, so a tap runs
    // redPacketsCheckedChanged first and then useRed.
    view = finder.findRequiredView(source, R.id.cb_use_red, "field 'cbUseRed' and method 'useRed'");
    target.cbUseRed = finder.castView(view, R.id.cb_use_red, "field 'cbUseRed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.useRed(v);
        }
      });
    // cbBanlance has the same double wiring. setBanlance(View) is the click overload and is
    // separate from setBanlance(double), which takes an amount.
    view = finder.findRequiredView(source, R.id.cb_banlance, "field 'cbBanlance' and method 'setBanlance'");
    target.cbBanlance = finder.castView(view, R.id.cb_banlance, "field 'cbBanlance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.setBanlance(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_red_content, "field 'tvRedContent'");
    target.tvRedContent = finder.castView(view, R.id.tv_red_content, "field 'tvRedContent'");
    view = finder.findRequiredView(source, R.id.tv_certificate_content, "field 'tvCertificateContent'");
    target.tvCertificateContent = finder.castView(view, R.id.tv_certificate_content, "field 'tvCertificateContent'");
    view = finder.findRequiredView(source, R.id.rl_certificate, "field 'rlCertificate' and method 'chooseCoupon'");
    target.rlCertificate = finder.castView(view, R.id.rl_certificate, "field 'rlCertificate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.chooseCoupon(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'right'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.right(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_expert_rate, "field 'tvExpertRate'");
    target.tvExpertRate = finder.castView(view, R.id.tv_expert_rate, "field 'tvExpertRate'");
    view = finder.findRequiredView(source, R.id.tv_product_limit, "field 'tvProductLimit'");
    target.tvProductLimit = finder.castView(view, R.id.tv_product_limit, "field 'tvProductLimit'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.rl_red, "field 'redLayout' and method 'clickRedLayout'");
    // The field is declared as a plain View, so the found view is stored without castView.
    target.redLayout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.clickRedLayout(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fund_purchase_arrow, "field 'ivFundPurchaseArrow'");
    target.ivFundPurchaseArrow = finder.castView(view, R.id.iv_fund_purchase_arrow, "field 'ivFundPurchaseArrow'");
    view = finder.findRequiredView(source, R.id.rl_no_bank, "field 'rlNoBank' and method 'goAddBank'");
    target.rlNoBank = finder.castView(view, R.id.rl_no_bank, "field 'rlNoBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goAddBank();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay_bank, "field 'llPayBank' and method 'showPayMthod'");
    target.llPayBank = finder.castView(view, R.id.ll_pay_bank, "field 'llPayBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.showPayMthod();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fund_purchase_method, "field 'ivFundPurchaseMethod'");
    target.ivFundPurchaseMethod = finder.castView(view, R.id.iv_fund_purchase_method, "field 'ivFundPurchaseMethod'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_method_name, "field 'tvFundPurchaseMethodName'");
    target.tvFundPurchaseMethodName = finder.castView(view, R.id.tv_fund_purchase_method_name, "field 'tvFundPurchaseMethodName'");
    view = finder.findRequiredView(source, R.id.tv_fund_purchase_method_amount, "field 'tvFundPurchaseMethodAmount'");
    target.tvFundPurchaseMethodAmount = finder.castView(view, R.id.tv_fund_purchase_method_amount, "field 'tvFundPurchaseMethodAmount'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onClickAgreeBox'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // castParam casts the clicked View to CheckBox, the parameter type of onClickAgreeBox.
          // The two index pairs identify parameter 0 of doClick and of the handler for the error
          // message.
          target.onClickAgreeBox(
            finder.<CheckBox>castParam(v, "doClick", 0, "onClickAgreeBox", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.iv_banlance, "field 'ivBanlance'");
    target.ivBanlance = finder.castView(view, R.id.iv_banlance, "field 'ivBanlance'");
    view = finder.findRequiredView(source, R.id.tv_banlance_amount, "field 'tvBanlanceAmount'");
    target.tvBanlanceAmount = finder.castView(view, R.id.tv_banlance_amount, "field 'tvBanlanceAmount'");
    view = finder.findRequiredView(source, R.id.tv_bank_pay_des, "field 'tvBankPayDes' and method 'goCharge'");
    target.tvBankPayDes = finder.castView(view, R.id.tv_bank_pay_des, "field 'tvBankPayDes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.goCharge();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_banlance_name, "field 'tvBanlanceName'");
    target.tvBanlanceName = finder.castView(view, R.id.tv_banlance_name, "field 'tvBanlanceName'");
    view = finder.findRequiredView(source, R.id.tv_transit_amount, "field 'tvTransitAmount'");
    target.tvTransitAmount = finder.castView(view, R.id.tv_transit_amount, "field 'tvTransitAmount'");
    // tv_left has a handler but no field, which is why reset has nothing for it. The click calls
    // finish(View), not the no-argument Activity.finish().
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.finish(v);
        }
      });
  }

  /**
   * Nulls each field that inject assigned. The click listeners set on the views are left in place.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.etBuyMoney = null;
    target.tvExpectedReturnContent = null;
    target.tvGoNext = null;
    target.tvSaleAgreement = null;
    target.cbUseRed = null;
    target.cbBanlance = null;
    target.tvRedContent = null;
    target.tvCertificateContent = null;
    target.rlCertificate = null;
    target.tvRight = null;
    target.tvExpertRate = null;
    target.tvProductLimit = null;
    target.tvProductName = null;
    target.redLayout = null;
    target.ivFundPurchaseArrow = null;
    target.rlNoBank = null;
    target.llPayBank = null;
    target.ivFundPurchaseMethod = null;
    target.tvFundPurchaseMethodName = null;
    target.tvFundPurchaseMethodAmount = null;
    target.cbAgree = null;
    target.ivBanlance = null;
    target.tvBanlanceAmount = null;
    target.tvBankPayDes = null;
    target.tvBanlanceName = null;
    target.tvTransitAmount = null;
  }
}
