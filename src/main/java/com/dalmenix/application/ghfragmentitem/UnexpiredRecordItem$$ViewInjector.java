/*
 * Binds the three text views of an UnexpiredRecordItem from its inflated layout and sends clicks
 * on the row container to goSaveDetails. Reset clears those view fields again.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class UnexpiredRecordItem$$ViewInjector<T extends UnexpiredRecordItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The container is looked up only to attach the click handler, so no field is assigned for it.
    view = finder.findRequiredView(source, R.id.ll_save_record_item, "method 'goSaveDetails'");
    // The debouncing listener filters rapid repeated clicks before doClick forwards the event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goSaveDetails(p0);
      }
    });
  }

  /**
   * Only the three text view references are cleared here.
   */
  @Override public void reset(T target) {
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
  }
}
