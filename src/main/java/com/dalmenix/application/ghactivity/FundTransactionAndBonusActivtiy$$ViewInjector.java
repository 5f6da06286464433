/*
 * Binds the record screen's title, two underline views and two radio buttons to the activity, and
 * connects the radio buttons and tv_left to its handlers through debouncing listeners. reset nulls
 * the five fields but leaves the listeners set.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundTransactionAndBonusActivtiy$$ViewInjector<T extends com.dalmenix.application.ghactivity.FundTransactionAndBonusActivtiy> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    // The underline fields are typed as plain View, so the found view is stored without castView.
    target.vLineLeft = view;
    view = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vLineRight = view;
    view = finder.findRequiredView(source, R.id.sm_transation_record, "field 'smTransationRecord' and method 'smTransationRecord'");
    target.smTransationRecord = finder.castView(view, R.id.sm_transation_record, "field 'smTransationRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.smTransationRecord(p0);
        }
      });
    // The handler for sm_bonus_record is named sm_BonusRecord, unlike its field smBonusRecord; the
    // quoted text names both for the error message.
    view = finder.findRequiredView(source, R.id.sm_bonus_record, "field 'smBonusRecord' and method 'sm_BonusRecord'");
    target.smBonusRecord = finder.castView(view, R.id.sm_bonus_record, "field 'smBonusRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sm_BonusRecord(p0);
        }
      });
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

  @Override public void reset(T target) {
    target.tv_title = null;
    target.vLineLeft = null;
    target.vLineRight = null;
    target.smTransationRecord = null;
    target.smBonusRecord = null;
  }
}
