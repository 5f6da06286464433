/*
 * Binds the purchase success screen's views to FundPurchaseFinishActivity. inject finds each view
 * by id in source, casts it into its field, and routes clicks on both title bar buttons to
 * fromWhichBackAndForth through debounced listeners; reset nulls the fields it set.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

@SuppressWarnings({ "unchecked", "all" })
public class FundPurchaseFinishActivity$$ViewInjector<T extends FundPurchaseFinishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing; the description only names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_product_add_finish, "field 'smFundPurchaseProductAddFinish'");
    target.smFundPurchaseProductAddFinish = finder.castView(view, R.id.sm_fund_purchase_product_add_finish, "field 'smFundPurchaseProductAddFinish'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_finish_status, "field 'smFundPurchaseFinishStatus'");
    target.smFundPurchaseFinishStatus = finder.castView(view, R.id.sm_fund_purchase_finish_status, "field 'smFundPurchaseFinishStatus'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_finish_name, "field 'smFundPurchaseFinishName'");
    target.smFundPurchaseFinishName = finder.castView(view, R.id.sm_fund_purchase_finish_name, "field 'smFundPurchaseFinishName'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_finish_money, "field 'smFundPurchaseFinishMoney'");
    target.smFundPurchaseFinishMoney = finder.castView(view, R.id.sm_fund_purchase_finish_money, "field 'smFundPurchaseFinishMoney'");
    view = finder.findRequiredView(source, R.id.sm_fund_purchase_finish_progress, "field 'smFundPurchaseFinishProgress'");
    target.smFundPurchaseFinishProgress = finder.castView(view, R.id.sm_fund_purchase_finish_progress, "field 'smFundPurchaseFinishProgress'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tv_right is both stored in tvRight and given a click handler, as its description says.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'fromWhichBackAndForth'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops a second tap that arrives before the first click has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.fromWhichBackAndForth(p0);
      }
    });
    // tv_left is found only for its click and goes to the same handler as tv_right, so both
    // buttons behave alike.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'fromWhichBackAndForth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.fromWhichBackAndForth(p0);
      }
    });
  }

  // Clears the seven fields that inject assigned; tv_left has no field, so it has nothing to
  // clear.
  @Override public void reset(T target) {
    target.smFundPurchaseProductAddFinish = null;
    target.smFundPurchaseFinishStatus = null;
    target.smFundPurchaseFinishName = null;
    target.smFundPurchaseFinishMoney = null;
    target.smFundPurchaseFinishProgress = null;
    target.tv_title = null;
    target.tvRight = null;
  }
}
