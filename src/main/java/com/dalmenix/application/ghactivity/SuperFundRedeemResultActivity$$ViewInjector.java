/*
 * Binds SuperFundRedeemResultActivity's five view fields by id and routes clicks on save_txt and
 * tv_left to mineWallet through debouncing listeners. findRequiredView fails with the quoted
 * description when a view is missing. reset nulls the five fields but leaves the listeners
 * attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SuperFundRedeemResultActivity$$ViewInjector<T extends SuperFundRedeemResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fund_redeem_result_name, "field 'fundRedeemResultName'");
    target.fundRedeemResultName = finder.castView(view, R.id.fund_redeem_result_name, "field 'fundRedeemResultName'");
    view = finder.findRequiredView(source, R.id.ll_fund_redeem_product_result, "field 'llFundRedeemProductResult'");
    target.llFundRedeemProductResult = finder.castView(view, R.id.ll_fund_redeem_product_result, "field 'llFundRedeemProductResult'");
    view = finder.findRequiredView(source, R.id.type_txt, "field 'typeTxt'");
    target.typeTxt = finder.castView(view, R.id.type_txt, "field 'typeTxt'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    // castView targets the field's SMFundProgress type, so the view with this id must be of that
    // class.
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.save_txt, "method 'mineWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mineWallet(view);
      }
    });
    // The back button shares mineWallet with save_txt, so both exits from this screen lead to the
    // same place.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'mineWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mineWallet(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.fundRedeemResultName = null;
    target.llFundRedeemProductResult = null;
    target.typeTxt = null;
    target.tvTitle = null;
    target.mProgress = null;
  }
}
