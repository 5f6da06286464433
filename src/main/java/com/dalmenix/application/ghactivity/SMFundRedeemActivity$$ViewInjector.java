/*
 * Binds the fund redemption screen's views and click handlers onto an SMFundRedeemActivity
 * instance, following ButterKnife's Injector contract. inject resolves each view by id from
 * source, casts it into the target's field, and attaches listeners for redeem-all, pay, and back.
 * reset later clears those fields on the same target.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundRedeemActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundRedeemActivity> implements ButterKnife.Injector<T> {
    /**
     * All lookups are required, so a layout missing any listed id makes injection fail. The quoted
     * text names the field or method for the error message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // This view is both stored and made clickable: a tap calls redeemAll, which fills the
        // share input with the full available amount.
        view = finder.findRequiredView(source, R.id.sm_fund_redeem_share_all, "field 'smFundRedeemShareAll' and method 'redeemAll'");
        target.smFundRedeemShareAll = finder.castView(view, R.id.sm_fund_redeem_share_all, "field 'smFundRedeemShareAll'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.redeemAll(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.et_sm_fund_redeem_share, "field 'etSmFundRedeemShare'");
        target.etSmFundRedeemShare = finder.castView(view, R.id.et_sm_fund_redeem_share, "field 'etSmFundRedeemShare'");
        view = finder.findRequiredView(source, R.id.sm_fund_redeem_bank_number, "field 'smFundRedeemBankNumber'");
        target.smFundRedeemBankNumber = finder.castView(view, R.id.sm_fund_redeem_bank_number, "field 'smFundRedeemBankNumber'");
        // The pay button is stored and also triggers Redeem through a debouncing listener that
        // filters rapid repeat taps.
        view = finder.findRequiredView(source, R.id.sm_fund_redeem_pay_money, "field 'smFundRedeemPayMoney' and method 'Redeem'");
        target.smFundRedeemPayMoney = finder.castView(view, R.id.sm_fund_redeem_pay_money, "field 'smFundRedeemPayMoney'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.Redeem(p0);
            }
          });
        // The id sm_fund_redeem_available_share_money maps to the field
        // tvFundRedeemAvailableShareMoney, so the prefixes differ between layout and field.
        view = finder.findRequiredView(source, R.id.sm_fund_redeem_available_share_money, "field 'tvFundRedeemAvailableShareMoney'");
        target.tvFundRedeemAvailableShareMoney = finder.castView(view, R.id.sm_fund_redeem_available_share_money, "field 'tvFundRedeemAvailableShareMoney'");
        view = finder.findRequiredView(source, R.id.sm_fund_redeem_name, "field 'smFundRedeemName'");
        target.smFundRedeemName = finder.castView(view, R.id.sm_fund_redeem_name, "field 'smFundRedeemName'");
        // tv_left is wired to left but never stored, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.left(p0);
            }
          });
    }

    /**
     * Only the field references are cleared; listeners remain on the views.
     */
    @Override public void reset(T target) {
      target.tvTitle = null;
      target.smFundRedeemShareAll = null;
      target.etSmFundRedeemShare = null;
      target.smFundRedeemBankNumber = null;
      target.smFundRedeemPayMoney = null;
      target.tvFundRedeemAvailableShareMoney = null;
      target.smFundRedeemName = null;
    }
  }
