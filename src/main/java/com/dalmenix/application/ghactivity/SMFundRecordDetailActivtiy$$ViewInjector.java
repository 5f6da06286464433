/*
 * Binds the record-detail screen's views to the fields of a SMFundRecordDetailActivtiy and wires
 * its two click handlers, using ButterKnife's Finder to look each view up by id in the given
 * source. inject fills every field and attaches debounced listeners that forward clicks from
 * tv_right to revoke and from tv_left to finish. reset later nulls the same fields, so calling it
 * releases the activity's view references but leaves the listeners attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generic over the activity type so the same injector also binds a subclass of the activity.
 */
public class SMFundRecordDetailActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundRecordDetailActivtiy> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws if the id is missing from source. The quoted text names the field
   * or method that needed it, and it appears in that error.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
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
    // One local holds whichever view needs both a field and a click binding, or only a click
    // binding.
    View view;
    // tv_right is looked up once and serves as both the tvRight field and the revoke button, so
    // its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'revoke'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not send a second revoke.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.revoke(clicked);
        }
      });
    target.tvSmFundProgressFailedTime = finder.castView(finder.findRequiredView(source, R.id.tv_sm_fund_progress_failed_time, "field 'tvSmFundProgressFailedTime'"), R.id.tv_sm_fund_progress_failed_time, "field 'tvSmFundProgressFailedTime'");
    // This field is a plain View, so it needs no castView.
    target.smVRecordDetail = finder.findRequiredView(source, R.id.sm_v_record_detail, "field 'smVRecordDetail'");
    // tv_left has no field in the activity, only a click binding to finish.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.finish(clicked);
        }
      });
  }

  /**
   * Nulls the fields in the same set that inject filled; the click listeners are not removed here.
   */
  @Override
  public void reset(T target) {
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
    target.smVRecordDetail = null;
  }
}
