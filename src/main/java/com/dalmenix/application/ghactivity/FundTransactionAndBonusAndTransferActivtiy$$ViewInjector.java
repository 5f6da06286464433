/*
 * Binds the fund record screen's views to its fields and wires three click handlers, then clears
 * those fields on reset. inject looks up each id in the source and casts it where the field type
 * needs it. The two tab buttons and the back button get debouncing listeners that pass the clicked
 * view on to the screen's methods. reset nulls the five bound fields and leaves the listeners on
 * the views.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundTransactionAndBonusAndTransferActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundTransactionAndBonusAndTransferActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    // These line fields are plain Views, so the found view is stored without a cast.
    target.vLineLeft = view;
    view = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vLineRight = view;
    // This id is both a field and a click target, so it is cast into the field and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.sm_transation_record, "field 'smTransationRecord' and method 'smTransationRecord'");
    target.smTransationRecord = finder.castView(view, R.id.sm_transation_record, "field 'smTransationRecord'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.smTransationRecord(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sm_bonus_record, "field 'smBonusRecord' and method 'sm_BonusRecord'");
    target.smBonusRecord = finder.castView(view, R.id.sm_bonus_record, "field 'smBonusRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sm_BonusRecord(p0);
      }
    });
    // tv_left has only a click binding and no field, so reset has nothing to clear for it.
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
