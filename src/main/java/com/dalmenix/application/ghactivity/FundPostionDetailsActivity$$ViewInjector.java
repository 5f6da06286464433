/*
 * Binds the fund position details screen's views to the activity's fields and routes their clicks
 * to its handlers. inject looks up each view by id in source, stores the six annotated ones on the
 * target, and wraps each click handler in a debouncing listener. reset later clears only those six
 * fields. A missing id makes findRequiredView fail, and the quoted text names the field or method
 * that needed it.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundPostionDetailsActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundPostionDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_fund_content, "field 'llFundContent'");
    target.llFundContent = finder.castView(view, R.id.ll_fund_content, "field 'llFundContent'");
    view = finder.findRequiredView(source, R.id.rl_fund, "field 'rlFund'");
    target.rlFund = finder.castView(view, R.id.rl_fund, "field 'rlFund'");
    // tv_redemption is both a field and a click target, so the same found view is stored first and
    // then given the listener that calls goRedemption.
    view = finder.findRequiredView(source, R.id.tv_redemption, "field 'tvRedemption' and method 'goRedemption'");
    target.tvRedemption = finder.castView(view, R.id.tv_redemption, "field 'tvRedemption'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRedemption(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'goBuy'");
    target.tvPurchase = finder.castView(view, R.id.tv_purchase, "field 'tvPurchase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goBuy(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'goPlanDetails'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goPlanDetails(p0);
        }
      });
    // tv_left has no field; it only gets a listener calling finish(View).
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    // Both record buttons share goRecord, which tells them apart by the clicked view's id, so each
    // listener passes its own view p0.
    view = finder.findRequiredView(source, R.id.tv_transaction_record, "method 'goRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRecord(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bonus_record, "method 'goRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goRecord(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.llFundContent = null;
    target.rlFund = null;
    target.tvRedemption = null;
    target.tvPurchase = null;
    target.tvRight = null;
  }
}
