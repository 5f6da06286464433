/*
 * Wires a PaymentRecordItem to its row. inject finds and casts the three text views into the
 * item's fields, and attaches a click listener to the row container that calls goSaveDetails.
 * reset only nulls the three fields.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PaymentRecordItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PaymentRecordItem> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous listener below captures it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
    target.tvCenter = finder.castView(finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_save_record_item, "method 'goSaveDetails'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goSaveDetails(p0);
        }
      });
  }

  /**
   * The click listener set in inject stays on the view; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
  }
}
