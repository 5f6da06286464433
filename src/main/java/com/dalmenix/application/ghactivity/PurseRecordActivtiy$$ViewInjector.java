/*
 * Binds the views of PurseRecordActivtiy and wires their clicks. inject looks up each view by id
 * in source and stores the title, the two title lines and both radio buttons in the target's
 * fields. It sends debounced clicks on the two radio buttons and on tv_left to the target's
 * methods of the same name, and reset clears the fields afterwards.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class PurseRecordActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.PurseRecordActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.vTitleLineOne = finder.findRequiredView(source, R.id.v_line_left, "field 'vTitleLineOne'");
    target.vTitleLineTwo = finder.findRequiredView(source, R.id.v_line_right, "field 'vTitleLineTwo'");
    View view;
    // One required-view lookup serves both the radio button field and its listener, and a view
    // missing from the layout fails here instead of later in the activity.
    view = finder.findRequiredView(source, R.id.rb_sxb_record, "field 'rbSxbRecord' and method 'rbSxbRecord'");
    target.rbSxbRecord = finder.castView(view, R.id.rb_sxb_record, "field 'rbSxbRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.rbSxbRecord(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_purse_record, "field 'rbPurseRecord' and method 'rbPurseRecord'");
    target.rbPurseRecord = finder.castView(view, R.id.rb_purse_record, "field 'rbPurseRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.rbPurseRecord(clickedView);
      }
    });
    // tv_left is only wired to finish and never stored, so reset has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.finish(clickedView);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set during inject stay on the views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.vTitleLineOne = null;
    target.vTitleLineTwo = null;
    target.rbSxbRecord = null;
    target.rbPurseRecord = null;
  }
}
