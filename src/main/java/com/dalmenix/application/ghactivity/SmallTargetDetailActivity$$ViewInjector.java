/*
 * Binds the views of SmallTargetDetailActivity to its fields and wires its click handlers through
 * ButterKnife. The inject method looks up each required view by resource id in the given source,
 * casts it to the field's type and stores it on the target. It also attaches debouncing click
 * listeners that forward to the activity's goBuy, finish, goWebFee and goWebFaq methods. The reset
 * method clears the fields set by inject, so the two must be kept in step whenever a bound field
 * is added or removed.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The bound on T limits this injector to SmallTargetDetailActivity or its subclasses, whose
 * package-private view fields it writes directly.
 */
public class SmallTargetDetailActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.SmallTargetDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes inject fail
   * instead of leaving a field null. The description string passed with each lookup names the
   * field or method for that failure message. The target is final because the anonymous listeners
   * capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or setOnClickListener call must
    // follow its own lookup before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_small_target_detail_funds, "field 'llSmallTargetDetailFunds'");
    target.llSmallTargetDetailFunds = finder.castView(view, R.id.ll_small_target_detail_funds, "field 'llSmallTargetDetailFunds'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_actual_rate, "field 'tvSmallTargetDetailActualRate'");
    target.tvSmallTargetDetailActualRate = finder.castView(view, R.id.tv_small_target_detail_actual_rate, "field 'tvSmallTargetDetailActualRate'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_actual_time, "field 'tvSmallTargetDetailActualTime'");
    target.tvSmallTargetDetailActualTime = finder.castView(view, R.id.tv_small_target_detail_actual_time, "field 'tvSmallTargetDetailActualTime'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_target_rate, "field 'tvSmallTargetDetailTargetRate'");
    target.tvSmallTargetDetailTargetRate = finder.castView(view, R.id.tv_small_target_detail_target_rate, "field 'tvSmallTargetDetailTargetRate'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_est_time, "field 'tvSmallTargetDetailEstTime'");
    target.tvSmallTargetDetailEstTime = finder.castView(view, R.id.tv_small_target_detail_est_time, "field 'tvSmallTargetDetailEstTime'");
    view = finder.findRequiredView(source, R.id.targetprogressview, "field 'targetprogressview'");
    target.targetprogressview = finder.castView(view, R.id.targetprogressview, "field 'targetprogressview'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_purchase, "field 'tvSmallTargetDetailPurchase'");
    target.tvSmallTargetDetailPurchase = finder.castView(view, R.id.tv_small_target_detail_purchase, "field 'tvSmallTargetDetailPurchase'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_purchase_time, "field 'tvSmallTargetDetailPurchaseTime'");
    target.tvSmallTargetDetailPurchaseTime = finder.castView(view, R.id.tv_small_target_detail_purchase_time, "field 'tvSmallTargetDetailPurchaseTime'");
    // This single view is both stored and given a click listener, so the description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.ll_bottom_button, "field 'llBottomButton' and method 'goBuy'");
    target.llBottomButton = finder.castView(view, R.id.ll_bottom_button, "field 'llBottomButton'");
    // DebouncingOnClickListener ignores taps that come in quick succession after one it has
    // handled, so a double tap does not start the purchase flow twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goBuy();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_small_target_detail_status, "field 'ivSmallTargetDetailStatus'");
    target.ivSmallTargetDetailStatus = finder.castView(view, R.id.iv_small_target_detail_status, "field 'ivSmallTargetDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_actual_rate_name, "field 'tvSmallTargetDetailActualRateName'");
    target.tvSmallTargetDetailActualRateName = finder.castView(view, R.id.tv_small_target_detail_actual_rate_name, "field 'tvSmallTargetDetailActualRateName'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_actual_time_name, "field 'tvSmallTargetDetailActualTimeName'");
    target.tvSmallTargetDetailActualTimeName = finder.castView(view, R.id.tv_small_target_detail_actual_time_name, "field 'tvSmallTargetDetailActualTimeName'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_actual_time_unit, "field 'tvSmallTargetDetailActualTimeUnit'");
    target.tvSmallTargetDetailActualTimeUnit = finder.castView(view, R.id.tv_small_target_detail_actual_time_unit, "field 'tvSmallTargetDetailActualTimeUnit'");
    view = finder.findRequiredView(source, R.id.tv_small_target_detail_tip, "field 'tvSmallTargetDetailTip'");
    target.tvSmallTargetDetailTip = finder.castView(view, R.id.tv_small_target_detail_tip, "field 'tvSmallTargetDetailTip'");
    // Views bound only for clicks, like this one and the two footer rows below, get no field and
    // so have nothing to clear in reset.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Unlike the other handlers, finish takes the clicked view, so the listener passes its
          // argument through.
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.footer_target_rl_fee, "method 'goWebFee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goWebFee();
        }
      });
    view = finder.findRequiredView(source, R.id.footer_target_rl_problem, "method 'goWebFaq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goWebFaq();
        }
      });
  }

  /**
   * Nulls the same fields that inject assigned; the listeners set on the views are left attached.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.llSmallTargetDetailFunds = null;
    target.tvSmallTargetDetailActualRate = null;
    target.tvSmallTargetDetailActualTime = null;
    target.tvSmallTargetDetailTargetRate = null;
    target.tvSmallTargetDetailEstTime = null;
    target.targetprogressview = null;
    target.tvSmallTargetDetailPurchase = null;
    target.tvSmallTargetDetailPurchaseTime = null;
    target.llBottomButton = null;
    target.ivSmallTargetDetailStatus = null;
    target.tvSmallTargetDetailActualRateName = null;
    target.tvSmallTargetDetailActualTimeName = null;
    target.tvSmallTargetDetailActualTimeUnit = null;
    target.tvSmallTargetDetailTip = null;
  }
}
