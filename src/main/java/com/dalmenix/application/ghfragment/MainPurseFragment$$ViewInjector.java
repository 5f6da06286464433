/*
 * Binds the purse fragment's views. Each id is looked up as a required view in source, cast, and
 * stored in the target's package-private fields, and the record row gets a debounced click
 * listener that forwards to target.record. reset nulls the three text fields but leaves the row's
 * click listener in place.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainPurseFragment$$ViewInjector<T extends MainPurseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    target.tvIncomeDayContent = finder.castView(view, R.id.tv_income_day_content, "field 'tvIncomeDayContent'");
    view = finder.findRequiredView(source, R.id.tv_pocket_total_content, "field 'tvPocketTotalContent'");
    target.tvPocketTotalContent = finder.castView(view, R.id.tv_pocket_total_content, "field 'tvPocketTotalContent'");
    view = finder.findRequiredView(source, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    target.tvSaveMoneyRecord = finder.castView(view, R.id.tv_save_money_record, "field 'tvSaveMoneyRecord'");
    view = finder.findRequiredView(source, R.id.rl_record, "method 'record'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.record(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvIncomeDayContent = null;
    target.tvPocketTotalContent = null;
    target.tvSaveMoneyRecord = null;
  }
}
