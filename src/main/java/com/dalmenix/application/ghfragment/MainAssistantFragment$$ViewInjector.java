/*
 * Binds MainAssistantFragment's three text views from its layout and forwards clicks on the record
 * row to the fragment's record method. inject assigns each field after findRequiredView has
 * located its id, and reset sets those three fields back to null. The record row has no field, so
 * reset leaves its listener in place.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainAssistantFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.MainAssistantFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvIncomeDayContent = finder.castView(finder.findRequiredView(source, R.id.tv_income_day_content, "field 'tvIncomeDayContent'"), R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    target.tvTotalSavingContent = finder.castView(finder.findRequiredView(source, R.id.tv_total_saving_content, "field 'tvTotalSavingContent'"), R.id.tv_total_saving_content, "field 'tvTotalSavingContent'");
    target.tvSaveMoneyRecord = finder.castView(finder.findRequiredView(source, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'"), R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    View view;
    view = finder.findRequiredView(source, R.id.rl_record, "method 'record'");
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not open the savings record screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.record(clicked);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvIncomeDayContent = null;
    target.tvTotalSavingContent = null;
    target.tvSaveMoneyRecord = null;
  }
}
