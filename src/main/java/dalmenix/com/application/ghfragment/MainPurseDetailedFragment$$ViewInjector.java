/*
 * Binds MainPurseDetailedFragment's views and click handlers for ButterKnife. inject looks up each
 * required view in source by resource id, casts it into the matching target field, and attaches
 * debouncing click listeners that forward to the fragment's handler methods. The five clickable
 * rows map onto only three handlers, because the accumulated, month and week rows all call
 * accumulation. reset clears only the six view fields and leaves the listeners on the views.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainPurseDetailedFragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.MainPurseDetailedFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception rather than returning null when the id is missing
    // from source, and the quoted text names the field in that error. castView then casts to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_million_copies_of_income_content, "field 'tvMillionCopiesOfIncomeContent'");
    target.tvMillionCopiesOfIncomeContent = finder.castView(view, R.id.tv_million_copies_of_income_content, "field 'tvMillionCopiesOfIncomeContent'");
    view = finder.findRequiredView(source, R.id.tv_income_count_content, "field 'tvIncomeCountContent'");
    target.tvIncomeCountContent = finder.castView(view, R.id.tv_income_count_content, "field 'tvIncomeCountContent'");
    view = finder.findRequiredView(source, R.id.tv_month_income_content, "field 'tvMonthIncomeContent'");
    target.tvMonthIncomeContent = finder.castView(view, R.id.tv_month_income_content, "field 'tvMonthIncomeContent'");
    view = finder.findRequiredView(source, R.id.tv_week_income_content, "field 'tvWeekIncomeContent'");
    target.tvWeekIncomeContent = finder.castView(view, R.id.tv_week_income_content, "field 'tvWeekIncomeContent'");
    // The scroll view and the line chart use the same lookup. Their field types, StateScrollView
    // and LineChart, decide what castView casts to.
    view = finder.findRequiredView(source, R.id.sv_purse_detailed, "field 'svPurseDetailed'");
    target.svPurseDetailed = finder.castView(view, R.id.sv_purse_detailed, "field 'svPurseDetailed'");
    view = finder.findRequiredView(source, R.id.lc_day_variety, "field 'lcDayVariety'");
    target.lcDayVariety = finder.castView(view, R.id.lc_day_variety, "field 'lcDayVariety'");
    // Click-only ids get no field, because the view is looked up just to attach a listener.
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view.
    view = finder.findRequiredView(source, R.id.rl_million_income, "method 'millionIncome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.millionIncome(p0);
        }
      });
    // rl_accumulation_income, rl_month_income and rl_week_income each get their own listener, but
    // all three call accumulation, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_accumulation_income, "method 'accumulation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.accumulation(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_month_income, "method 'accumulation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.accumulation(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_week_income, "method 'accumulation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.accumulation(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_day_variety, "method 'income'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.income(p0);
        }
      });
  }

  /**
   * Drops the fragment's references to the old views. The click listeners set in inject are not
   * detached.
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
