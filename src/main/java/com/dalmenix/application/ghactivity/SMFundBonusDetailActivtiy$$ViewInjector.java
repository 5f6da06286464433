/*
 * Binds the bonus-detail screen's views to its fields and routes the back button to finish(View).
 * inject fills six fields from a view source, and reset clears them.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundBonusDetailActivtiy$$ViewInjector<T extends SMFundBonusDetailActivtiy> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView call looks up the id in source and fails with the quoted description if
   * the view is absent. castView then converts the view to the field's declared type, so a layout
   * view of another class fails here rather than at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sm_ll_record_detail, "field 'smLlRecordDetail'");
    target.smLlRecordDetail = finder.castView(view, R.id.sm_ll_record_detail, "field 'smLlRecordDetail'");
    view = finder.findRequiredView(source, R.id.sm_tv_record_detail_status, "field 'smTvRecordDetailStatus'");
    target.smTvRecordDetailStatus = finder.castView(view, R.id.sm_tv_record_detail_status, "field 'smTvRecordDetailStatus'");
    view = finder.findRequiredView(source, R.id.sm_tv_record_detail_title, "field 'smTvRecordDetailTitle'");
    target.smTvRecordDetailTitle = finder.castView(view, R.id.sm_tv_record_detail_title, "field 'smTvRecordDetailTitle'");
    view = finder.findRequiredView(source, R.id.sm_tv_record_detail_count, "field 'smTvRecordDetailCount'");
    target.smTvRecordDetailCount = finder.castView(view, R.id.sm_tv_record_detail_count, "field 'smTvRecordDetailCount'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // tv_left gets no field, only a click handler. DebouncingOnClickListener ignores further
    // clicks until the main thread has processed the first, so finish runs once per burst.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finish(p0);
        }
      });
  }

  /**
   * Nulls only the six field references; the click listener set on tv_left stays attached to that
   * view.
   */
  @Override public void reset(T target) {
    target.smLlRecordDetail = null;
    target.smTvRecordDetailStatus = null;
    target.smTvRecordDetailTitle = null;
    target.smTvRecordDetailCount = null;
    target.tv_title = null;
    target.tvRight = null;
  }
}
