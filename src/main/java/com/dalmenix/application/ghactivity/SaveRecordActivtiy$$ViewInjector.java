/*
 * Binds the lending record screen's title, two underline views and two radio-button tabs to its
 * fields. It sends taps on the payment tab, the all-records tab and tv_left to rbUnexpiredRecord,
 * rbAllRecord and finish, each through a debounced listener. reset nulls each field that inject
 * filled.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SaveRecordActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SaveRecordActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    target.vLineLeft = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineRight = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    // The field is rbPaymentRecord but its handler is rbUnexpiredRecord, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.rb_payment_record, "field 'rbPaymentRecord' and method 'rbUnexpiredRecord'");
    target.rbPaymentRecord = finder.castView(view, R.id.rb_payment_record, "field 'rbPaymentRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rbUnexpiredRecord(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_all_record, "field 'rbAllRecord' and method 'rbAllRecord'");
    target.rbAllRecord = finder.castView(view, R.id.rb_all_record, "field 'rbAllRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rbAllRecord(p0);
      }
    });
    // tv_left only gets a listener, which calls the screen's finish(View) overload.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finish(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.vLineLeft = null;
    target.vLineRight = null;
    target.rbPaymentRecord = null;
    target.rbAllRecord = null;
  }
}
