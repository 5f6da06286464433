/*
 * Binds the redeem screen's views into the fields of SuperFundSingleRedeemActivity and wires its
 * click handlers, for ButterKnife.inject to call when the activity is created. inject looks up
 * each id in source, casts the view into the matching field, and attaches
 * DebouncingOnClickListener instances that forward taps to the activity's handler methods. reset
 * later nulls the ten view fields. Every id here must exist in the inflated layout, because
 * findRequiredView throws when one is missing.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The bound on T lets the same injector serve subclasses of the activity, writing into the fields
 * they inherit.
 */
public class SuperFundSingleRedeemActivity$$ViewInjector<T extends SuperFundSingleRedeemActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // SuperFundSingleRedeemActivity.ivFundSingleRedeemIcon
    view = finder.findRequiredView(source, R.id.iv_fund_single_redeem_icon, "field 'ivFundSingleRedeemIcon'");
    // castView converts the found view to the field's declared type, ImageView here. The
    // description string is used only in the error message when the lookup or the cast fails.
    target.ivFundSingleRedeemIcon = finder.castView(view, R.id.iv_fund_single_redeem_icon, "field 'ivFundSingleRedeemIcon'");
    // SuperFundSingleRedeemActivity.tvFundSingleRedeemBankName
    view = finder.findRequiredView(source, R.id.tv_fund_single_redeem_bank_name, "field 'tvFundSingleRedeemBankName'");
    target.tvFundSingleRedeemBankName = finder.castView(view, R.id.tv_fund_single_redeem_bank_name, "field 'tvFundSingleRedeemBankName'");
    // SuperFundSingleRedeemActivity.tvFundSingleRedeemBankShare
    view = finder.findRequiredView(source, R.id.tv_fund_single_redeem_bank_share, "field 'tvFundSingleRedeemBankShare'");
    target.tvFundSingleRedeemBankShare = finder.castView(view, R.id.tv_fund_single_redeem_bank_share, "field 'tvFundSingleRedeemBankShare'");
    // SuperFundSingleRedeemActivity.tvFundSingleRedemDate
    view = finder.findRequiredView(source, R.id.tv_fund_single_redem_date, "field 'tvFundSingleRedemDate'");
    target.tvFundSingleRedemDate = finder.castView(view, R.id.tv_fund_single_redem_date, "field 'tvFundSingleRedemDate'");
    // SuperFundSingleRedeemActivity.tvFundSingleRedeemName
    view = finder.findRequiredView(source, R.id.tv_fund_single_redeem_name, "field 'tvFundSingleRedeemName'");
    target.tvFundSingleRedeemName = finder.castView(view, R.id.tv_fund_single_redeem_name, "field 'tvFundSingleRedeemName'");
    // SuperFundSingleRedeemActivity.tvFundSingleRedeemShare
    view = finder.findRequiredView(source, R.id.tv_fund_single_redeem_share, "field 'tvFundSingleRedeemShare'");
    target.tvFundSingleRedeemShare = finder.castView(view, R.id.tv_fund_single_redeem_share, "field 'tvFundSingleRedeemShare'");
    // SuperFundSingleRedeemActivity.etFundSingleRedeem
    view = finder.findRequiredView(source, R.id.et_fund_single_redeem, "field 'etFundSingleRedeem'");
    target.etFundSingleRedeem = finder.castView(view, R.id.et_fund_single_redeem, "field 'etFundSingleRedeem'");
    // SuperFundSingleRedeemActivity.tvFundRedeemMoney
    view = finder.findRequiredView(source, R.id.tv_fund_redeem_money, "field 'tvFundRedeemMoney' and method 'redeemMoney'");
    // tv_fund_redeem_money is both stored and clickable, so this one view gets a field and also a
    // listener that calls redeemMoney.
    target.tvFundRedeemMoney = finder.castView(view, R.id.tv_fund_redeem_money, "field 'tvFundRedeemMoney'");
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs, so a
    // fast double tap on the redeem button calls redeemMoney only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.redeemMoney();
      }
    });
    // SuperFundSingleRedeemActivity.tvSuperFundRedeemConfirmAgreement
    view = finder.findRequiredView(source, R.id.tv_super_fund_redeem_confirm_agreement, "field 'tvSuperFundRedeemConfirmAgreement'");
    target.tvSuperFundRedeemConfirmAgreement = finder.castView(view, R.id.tv_super_fund_redeem_confirm_agreement, "field 'tvSuperFundRedeemConfirmAgreement'");
    // SuperFundSingleRedeemActivity.tvTitle
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // SuperFundSingleRedeemActivity.left
    view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left(p0);
      }
    });
    // SuperFundSingleRedeemActivity.setCvFundPurchaseDate
    view = finder.findRequiredView(source, R.id.cv_fund_purchase_date, "method 'setCvFundPurchaseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setCvFundPurchaseDate();
      }
    });
    // SuperFundSingleRedeemActivity.showPayMthod
    view = finder.findRequiredView(source, R.id.cv_fund_purchase_method, "method 'showPayMthod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showPayMthod();
      }
    });
    // SuperFundSingleRedeemActivity.redeemAll
    view = finder.findRequiredView(source, R.id.tv_fund_single_redeem_all, "method 'redeemAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.redeemAll();
      }
    });
  }

  /**
   * Clears the ten field references but leaves every click listener attached, so a view that
   * outlives this call still forwards taps to the target's handlers.
   */
  @Override public void reset(T target) {
    target.ivFundSingleRedeemIcon = null;
    target.tvFundSingleRedeemBankName = null;
    target.tvFundSingleRedeemBankShare = null;
    target.tvFundSingleRedemDate = null;
    target.tvFundSingleRedeemName = null;
    target.tvFundSingleRedeemShare = null;
    target.etFundSingleRedeem = null;
    target.tvFundRedeemMoney = null;
    target.tvSuperFundRedeemConfirmAgreement = null;
    target.tvTitle = null;
  }
}
