/*
 * Binds the three text views of a save-record row to a SaveRecordItem. It also makes a click
 * anywhere on the row container call goSaveDetails on that item. reset clears only the text fields
 * and leaves the click listener on the view.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SaveRecordItem$$ViewInjector<T extends SaveRecordItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The row container is looked up only so the listener can be attached. It is not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.ll_save_record_item, "method 'goSaveDetails'");
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // opens the details screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.goSaveDetails(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
  }
}
