/*
 * Binds the fragment's six view fields and five click handlers from a layout source through
 * ButterKnife's Finder, and clears those fields again on reset. For each field, inject looks up
 * the required view by id, casts it to the field's type and assigns it. Each clickable row gets a
 * DebouncingOnClickListener that forwards the clicked view to a handler on the fragment. Three row
 * ids share the accumulation handler, which tells them apart by view id. inject must run before
 * the fragment reads its fields, and reset nulls them so the fragment's null checks skip work once
 * the views are gone.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.dalmenix.application.ghcustomview.StateScrollView;
import com.bratalio.app.R;

/**
 * T is bounded by the fragment type so the injector can assign its package-visible fields and call
 * its handlers directly.
 */
public class MainPurseDetailedFragment$$ViewInjector<T extends MainPurseDetailedFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails when an id is missing from source, so the inflated layout must
     * contain every id looked up here.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field or method in the error reported when the lookup or cast
        // fails.
        view = finder.findRequiredView(source, R.id.tv_million_copies_of_income_content, "field 'tvMillionCopiesOfIncomeContent'");
        target.tvMillionCopiesOfIncomeContent = finder.castView(view, R.id.tv_million_copies_of_income_content, "field 'tvMillionCopiesOfIncomeContent'");
        view = finder.findRequiredView(source, R.id.tv_income_count_content, "field 'tvIncomeCountContent'");
        target.tvIncomeCountContent = finder.castView(view, R.id.tv_income_count_content, "field 'tvIncomeCountContent'");
        view = finder.findRequiredView(source, R.id.tv_month_income_content, "field 'tvMonthIncomeContent'");
        target.tvMonthIncomeContent = finder.castView(view, R.id.tv_month_income_content, "field 'tvMonthIncomeContent'");
        view = finder.findRequiredView(source, R.id.tv_week_income_content, "field 'tvWeekIncomeContent'");
        target.tvWeekIncomeContent = finder.castView(view, R.id.tv_week_income_content, "field 'tvWeekIncomeContent'");
        view = finder.findRequiredView(source, R.id.sv_purse_detailed, "field 'svPurseDetailed'");
        target.svPurseDetailed = finder.castView(view, R.id.sv_purse_detailed, "field 'svPurseDetailed'");
        view = finder.findRequiredView(source, R.id.lc_day_variety, "field 'lcDayVariety'");
        target.lcDayVariety = finder.castView(view, R.id.lc_day_variety, "field 'lcDayVariety'");
        // Click targets are only looked up to attach listeners and are not stored, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_million_income, "method 'millionIncome'");
        // The debouncing listener suppresses rapid repeated clicks, so one tap opens one screen.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.millionIncome(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_accumulation_income, "method 'accumulation'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.accumulation(p0);
          }
        });
        // The month row reuses the accumulation handler, and the clicked view p0 is passed on so
        // the handler can switch on its id.
        view = finder.findRequiredView(source, R.id.rl_month_income, "method 'accumulation'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.accumulation(p0);
          }
        });
        // The week row is the third id routed to the same accumulation handler.
        view = finder.findRequiredView(source, R.id.rl_week_income, "method 'accumulation'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.accumulation(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_day_variety, "method 'income'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.income(p0);
          }
        });
    }

    /**
     * Only fields are nulled; the listeners stay on the views they were attached to.
     */
    @Override public void reset(T target) {
          target.tvMillionCopiesOfIncomeContent = null;
          target.tvIncomeCountContent = null;
          target.tvMonthIncomeContent = null;
          target.tvWeekIncomeContent = null;
          target.svPurseDetailed = null;
          target.lcDayVariety = null;
    }
  }
