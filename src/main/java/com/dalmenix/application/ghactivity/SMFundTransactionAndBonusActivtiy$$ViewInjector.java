/*
 * Binds the fund record screen's title, two underline views and two radio-button tabs to its
 * fields. It sends taps on the transaction tab, the bonus tab and tv_left to smTransationRecord,
 * sm_BonusRecord and finish. Each listener is a DebouncingOnClickListener, which drops a click
 * that comes too soon after another. reset nulls every field that inject filled.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class SMFundTransactionAndBonusActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The underline fields are typed as View, so the found view is stored without castView.
    target.vLineLeft = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineRight = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    view = finder.findRequiredView(source, R.id.sm_transation_record, "field 'smTransationRecord' and method 'smTransationRecord'");
    target.smTransationRecord = finder.castView(view, R.id.sm_transation_record, "field 'smTransationRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.smTransationRecord(p0);
      }
    });
    // The handler name sm_BonusRecord differs from the field name, so the description lists both
    // for the missing-view error.
    view = finder.findRequiredView(source, R.id.sm_bonus_record, "field 'smBonusRecord' and method 'sm_BonusRecord'");
    target.smBonusRecord = finder.castView(view, R.id.sm_bonus_record, "field 'smBonusRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sm_BonusRecord(p0);
      }
    });
    // tv_left only gets a listener. The finish it calls takes a View, so it is the screen's own
    // handler and not Activity.finish().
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
    target.smTransationRecord = null;
    target.smBonusRecord = null;
  }
}
