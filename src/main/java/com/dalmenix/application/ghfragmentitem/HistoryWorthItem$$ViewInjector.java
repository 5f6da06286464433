/*
 * Binds HistoryWorthItem's four text fields from an inflated layout and clears them again. inject
 * fetches each id with findRequiredView and castView, which throw if the id is missing or the view
 * is not a TextView. reset sets the same four fields back to null, and this class sets no click
 * handlers.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class HistoryWorthItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.HistoryWorthItem>
    implements ButterKnife.Injector<T> {
  /**
   * This runs when HistoryWorthItem.init calls ButterKnife.inject. Until then the item's fields
   * are null and bindData would fail on them.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_history_worth_date_content, "field 'tvHistoryWorthDateContent'");
    target.tvHistoryWorthDateContent = finder.castView(view, R.id.tv_history_worth_date_content, "field 'tvHistoryWorthDateContent'");
    view = finder.findRequiredView(source, R.id.tv_history_worth_unit_content, "field 'tvHistoryWorthUnitContent'");
    target.tvHistoryWorthUnitContent = finder.castView(view, R.id.tv_history_worth_unit_content, "field 'tvHistoryWorthUnitContent'");
    view = finder.findRequiredView(source, R.id.tv_history_worth_accumulated_net_content, "field 'tvHistoryWorthAccumulatedNetContent'");
    target.tvHistoryWorthAccumulatedNetContent = finder.castView(view, R.id.tv_history_worth_accumulated_net_content, "field 'tvHistoryWorthAccumulatedNetContent'");
    view = finder.findRequiredView(source, R.id.tv_history_worth_daily_gains_content, "field 'tvHistoryWorthDailyGainsContent'");
    target.tvHistoryWorthDailyGainsContent = finder.castView(view, R.id.tv_history_worth_daily_gains_content, "field 'tvHistoryWorthDailyGainsContent'");
  }

  @Override public void reset(T target) {
    target.tvHistoryWorthDateContent = null;
    target.tvHistoryWorthUnitContent = null;
    target.tvHistoryWorthAccumulatedNetContent = null;
    target.tvHistoryWorthDailyGainsContent = null;
  }
}
