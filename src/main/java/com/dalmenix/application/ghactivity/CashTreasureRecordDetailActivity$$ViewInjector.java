/*
 * Binds the views of CashTreasureRecordDetailActivity's layout to its package-visible fields and
 * attaches its two click handlers. ButterKnife calls inject with a Finder that looks up each id
 * inside source, and it must run after the layout is set, or the required lookups fail. reset
 * clears the same fields again.
 */
package com.dalmenix.application.ghactivity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.bratalio.app.R;

public class CashTreasureRecordDetailActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.CashTreasureRecordDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails if the id is absent from source, using the quoted field description
   * in its error. castView then casts the found view to the declared type of the target field, so
   * the layout's view types must match those fields.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.smLlRecordDetail = finder.castView(finder.findRequiredView(source, R.id.sm_ll_record_detail, "field 'smLlRecordDetail'"), R.id.sm_ll_record_detail, "field 'smLlRecordDetail'");
    target.smTvRecordDetailStatus = finder.castView(finder.findRequiredView(source, R.id.sm_tv_record_detail_status, "field 'smTvRecordDetailStatus'"), R.id.sm_tv_record_detail_status, "field 'smTvRecordDetailStatus'");
    target.smTvRecordDetailTitle = finder.castView(finder.findRequiredView(source, R.id.sm_tv_record_detail_title, "field 'smTvRecordDetailTitle'"), R.id.sm_tv_record_detail_title, "field 'smTvRecordDetailTitle'");
    target.smTvRecordDetailCount = finder.castView(finder.findRequiredView(source, R.id.sm_tv_record_detail_count, "field 'smTvRecordDetailCount'"), R.id.sm_tv_record_detail_count, "field 'smTvRecordDetailCount'");
    target.smRecordProgress = finder.castView(finder.findRequiredView(source, R.id.sm_record_progress, "field 'smRecordProgress'"), R.id.sm_record_progress, "field 'smRecordProgress'");
    target.smFundFailed = finder.castView(finder.findRequiredView(source, R.id.sm_fund_failed, "field 'smFundFailed'"), R.id.sm_fund_failed, "field 'smFundFailed'");
    target.smFundSuccess = finder.castView(finder.findRequiredView(source, R.id.sm_fund_success, "field 'smFundSuccess'"), R.id.sm_fund_success, "field 'smFundSuccess'");
    target.tvSmFundProgressFailed = finder.castView(finder.findRequiredView(source, R.id.tv_sm_fund_progress_failed, "field 'tvSmFundProgressFailed'"), R.id.tv_sm_fund_progress_failed, "field 'tvSmFundProgressFailed'");
    target.tvSmFundProgressFailedDescription = finder.castView(finder.findRequiredView(source, R.id.tv_sm_fund_progress_failed_description, "field 'tvSmFundProgressFailedDescription'"), R.id.tv_sm_fund_progress_failed_description, "field 'tvSmFundProgressFailedDescription'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    // One lookup serves two purposes: the same view is stored in tvRight and receives the click
    // listener. That is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'revoke'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops taps that come too close together, so rapid taps open only one
    // revoke dialog. doClick passes the tapped view through to target.revoke.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.revoke(p0);
        }
      });
    target.tvSmFundProgressFailedTime = finder.castView(finder.findRequiredView(source, R.id.tv_sm_fund_progress_failed_time, "field 'tvSmFundProgressFailedTime'"), R.id.tv_sm_fund_progress_failed_time, "field 'tvSmFundProgressFailedTime'");
    target.failIcon = finder.castView(finder.findRequiredView(source, R.id.sm_fund_iv_progress_failed, "field 'failIcon'"), R.id.sm_fund_iv_progress_failed, "field 'failIcon'");
    // tv_left is looked up only to attach a listener. No field holds it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }


  /**
   * Nulls every field set in inject. The click listeners stay attached to their views; only the
   * activity's references are dropped.
   */
  @Override public void reset(T target) {
    target.smLlRecordDetail = null;
    target.smTvRecordDetailStatus = null;
    target.smTvRecordDetailTitle = null;
    target.smTvRecordDetailCount = null;
    target.smRecordProgress = null;
    target.smFundFailed = null;
    target.smFundSuccess = null;
    target.tvSmFundProgressFailed = null;
    target.tvSmFundProgressFailedDescription = null;
    target.tv_title = null;
    target.tvRight = null;
    target.tvSmFundProgressFailedTime = null;
    target.failIcon = null;
  }
}
