/*
 * Binds the ten TextViews of a FundConversionDetail screen to its fields by id and sends clicks on
 * tv_left to target.finish; reset clears those ten fields. Each lookup uses findRequiredView, so a
 * layout missing any of these ids makes inject throw with the given field description in the
 * message. castView then assigns each view to the declared type of its field.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundConversionDetail$$ViewInjector<T extends FundConversionDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings repeat the target field names exactly, such as tv_title, so error
    // messages point at the right field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // tvRight is bound so that the activity can clear its text in setActionbarTitle.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.conversion_record_name, "field 'conversionRecordName'");
    target.conversionRecordName = finder.castView(view, R.id.conversion_record_name, "field 'conversionRecordName'");
    view = finder.findRequiredView(source, R.id.conversion_record_name_status, "field 'conversionRecordNameStatus'");
    target.conversionRecordNameStatus = finder.castView(view, R.id.conversion_record_name_status, "field 'conversionRecordNameStatus'");
    view = finder.findRequiredView(source, R.id.conversion_record_conversion_name, "field 'conversionRecordConversionName'");
    target.conversionRecordConversionName = finder.castView(view, R.id.conversion_record_conversion_name, "field 'conversionRecordConversionName'");
    view = finder.findRequiredView(source, R.id.conversion_record_conversion_name_status, "field 'conversionRecordConversionNameStatus'");
    target.conversionRecordConversionNameStatus = finder.castView(view, R.id.conversion_record_conversion_name_status, "field 'conversionRecordConversionNameStatus'");
    // The four result views bound from here down are filled from the transfer record in the
    // activity's setData.
    view = finder.findRequiredView(source, R.id.tv_conversion_record_conversion_apply, "field 'tvConversionRecordConversionApply'");
    target.tvConversionRecordConversionApply = finder.castView(view, R.id.tv_conversion_record_conversion_apply, "field 'tvConversionRecordConversionApply'");
    view = finder.findRequiredView(source, R.id.tv_conversion_record_conversion_amount, "field 'tvConversionRecordConversionAmount'");
    target.tvConversionRecordConversionAmount = finder.castView(view, R.id.tv_conversion_record_conversion_amount, "field 'tvConversionRecordConversionAmount'");
    view = finder.findRequiredView(source, R.id.tv_conversion_record_conversion_pounge, "field 'tvConversionRecordConversionPounge'");
    target.tvConversionRecordConversionPounge = finder.castView(view, R.id.tv_conversion_record_conversion_pounge, "field 'tvConversionRecordConversionPounge'");
    view = finder.findRequiredView(source, R.id.tv_conversion_record_conversion_trans_status, "field 'tvConversionRecordConversionTransStatus'");
    target.tvConversionRecordConversionTransStatus = finder.castView(view, R.id.tv_conversion_record_conversion_trans_status, "field 'tvConversionRecordConversionTransStatus'");
    // tv_left is looked up only for its click. DebouncingOnClickListener ignores clicks repeated
    // in quick succession, so a fast double tap calls finish once.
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
   * reset leaves the tv_left click listener attached and drops only the view references.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvRight = null;
    target.conversionRecordName = null;
    target.conversionRecordNameStatus = null;
    target.conversionRecordConversionName = null;
    target.conversionRecordConversionNameStatus = null;
    target.tvConversionRecordConversionApply = null;
    target.tvConversionRecordConversionAmount = null;
    target.tvConversionRecordConversionPounge = null;
    target.tvConversionRecordConversionTransStatus = null;
  }
}
