/*
 * Binds the fund redeem screen's views onto a FundRedeemActivity and wires its two click handlers.
 * inject looks up each id in source through the finder and casts the view into the matching field.
 * If a required view is absent, the finder fails, and the quoted string names the field or method
 * in that failure. reset undoes only the field half of this work.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundRedeemActivity$$ViewInjector<T extends FundRedeemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_bank_number, "field 'tvFundRedeemBankNumber'");
    target.tvFundRedeemBankNumber = finder.castView(view, R.id.tv_fund_redeem_bank_number, "field 'tvFundRedeemBankNumber'");
    // One lookup serves both purposes: the pay-money view is stored in tvFundRedeemPayMoney and
    // also made clickable. Its handler, setTvFundRedeemPayMoney, chooses between showing a toast
    // and starting a redeem request.
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_pay_money, "field 'tvFundRedeemPayMoney' and method 'setTvFundRedeemPayMoney'");
    target.tvFundRedeemPayMoney = finder.castView(view, R.id.tv_fund_redeem_pay_money, "field 'tvFundRedeemPayMoney'");
    // DebouncingOnClickListener drops repeat taps that arrive right after an accepted one, so a
    // quick double tap starts a single redeem attempt.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setTvFundRedeemPayMoney();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fund_product, "field 'llFundProduct'");
    target.llFundProduct = finder.castView(view, R.id.ll_fund_product, "field 'llFundProduct'");
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_name, "field 'tvFundRedeemName'");
    target.tvFundRedeemName = finder.castView(view, R.id.tv_fund_redeem_name, "field 'tvFundRedeemName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_left is not kept in a field; it is looked up only so the back listener can pass the
    // tapped view to left.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.left(p0);
        }
      });
  }

  /**
   * Only the five fields are nulled here; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvFundRedeemBankNumber = null;
    target.tvFundRedeemPayMoney = null;
    target.llFundProduct = null;
    target.tvFundRedeemName = null;
    target.tv_title = null;
  }
}
