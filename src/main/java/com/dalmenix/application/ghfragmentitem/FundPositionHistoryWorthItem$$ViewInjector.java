/*
 * Connects the five text views of a fund net-value history row to a FundPositionHistoryWorthItem.
 * inject finds each view by id in the source view and casts it into the matching item field. reset
 * sets every one of those fields back to null. No click listener is attached here.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class FundPositionHistoryWorthItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.FundPositionHistoryWorthItem> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A missing id makes findRequiredView throw with the quoted field description, and a view
        // of the wrong type makes castView throw. The layout must hold all five ids as views that
        // fit TextView.
        view = finder.findRequiredView(source, R.id.tv_history_worth_date_content, "field 'tvHistoryWorthDateContent'");
        target.tvHistoryWorthDateContent = finder.castView(view, R.id.tv_history_worth_date_content, "field 'tvHistoryWorthDateContent'");
        view = finder.findRequiredView(source, R.id.tv_history_worth_unit_content, "field 'tvHistoryWorthUnitContent'");
        target.tvHistoryWorthUnitContent = finder.castView(view, R.id.tv_history_worth_unit_content, "field 'tvHistoryWorthUnitContent'");
        view = finder.findRequiredView(source, R.id.tv_history_worth_daily_gains_content, "field 'tvHistoryWorthDailyGainsContent'");
        target.tvHistoryWorthDailyGainsContent = finder.castView(view, R.id.tv_history_worth_daily_gains_content, "field 'tvHistoryWorthDailyGainsContent'");
        // These two label views are injected like the others, but the item only toggles their
        // visibility and never sets their text.
        view = finder.findRequiredView(source, R.id.tv_history_worth_date_label_divide, "field 'tvHistoryWorthDateLabelDivide'");
        target.tvHistoryWorthDateLabelDivide = finder.castView(view, R.id.tv_history_worth_date_label_divide, "field 'tvHistoryWorthDateLabelDivide'");
        view = finder.findRequiredView(source, R.id.tv_history_worth_date_label_ex, "field 'tvHistoryWorthDateLabelEx'");
        target.tvHistoryWorthDateLabelEx = finder.castView(view, R.id.tv_history_worth_date_label_ex, "field 'tvHistoryWorthDateLabelEx'");
    }

    @Override
    public void reset(T target) {

        target.tvHistoryWorthDateContent = null;
        target.tvHistoryWorthUnitContent = null;
        target.tvHistoryWorthDailyGainsContent = null;
        target.tvHistoryWorthDateLabelDivide = null;
        target.tvHistoryWorthDateLabelEx = null;
    }
}
