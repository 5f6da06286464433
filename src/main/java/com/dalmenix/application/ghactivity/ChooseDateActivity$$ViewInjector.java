/*
 * Connects ChooseDateActivity's layout to its view fields and click handlers. inject finds each
 * required view by id through the Finder, casts it to the target field's type and stores it. It
 * then attaches debouncing click listeners that forward taps to goNext, finish and chooseDate on
 * the target. Each quoted description names the field or method in the error raised when a view is
 * missing or has the wrong type. reset drops the stored view references but leaves the listeners
 * on the views.
 */
package com.dalmenix.application.ghactivity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.EarningsIncomeView;
import com.bratalio.app.R;

public class ChooseDateActivity$$ViewInjector<T extends ChooseDateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_please_choose_date, "field 'tvPleaseChooseDate'");
    target.tvPleaseChooseDate = finder.castView(view, R.id.tv_please_choose_date, "field 'tvPleaseChooseDate'");
    view = finder.findRequiredView(source, R.id.tv_please_choose_date_content, "field 'tvPleaseChooseDateContent'");
    target.tvPleaseChooseDateContent = finder.castView(view, R.id.tv_please_choose_date_content, "field 'tvPleaseChooseDateContent'");
    view = finder.findRequiredView(source, R.id.tv_expected_annual_rate_of_return_content, "field 'tvExpectedAnnualRateOfReturnContent'");
    target.tvExpectedAnnualRateOfReturnContent = finder.castView(view, R.id.tv_expected_annual_rate_of_return_content, "field 'tvExpectedAnnualRateOfReturnContent'");
    view = finder.findRequiredView(source, R.id.tv_investment_term_content_unit, "field 'tvInvestmentTermContentUnit'");
    target.tvInvestmentTermContentUnit = finder.castView(view, R.id.tv_investment_term_content_unit, "field 'tvInvestmentTermContentUnit'");
    view = finder.findRequiredView(source, R.id.tv_investment_term_content, "field 'tvInvestmentTermContent'");
    target.tvInvestmentTermContent = finder.castView(view, R.id.tv_investment_term_content, "field 'tvInvestmentTermContent'");
    view = finder.findRequiredView(source, R.id.cd_forecast_income, "field 'cdForecastIncome'");
    target.cdForecastIncome = finder.castView(view, R.id.cd_forecast_income, "field 'cdForecastIncome'");
    view = finder.findRequiredView(source, R.id.lv_earnings_income, "field 'lvEarningsIncome'");
    target.lvEarningsIncome = finder.castView(view, R.id.lv_earnings_income, "field 'lvEarningsIncome'");
    view = finder.findRequiredView(source, R.id.card_earnings_income, "field 'cardEarningsIncome'");
    target.cardEarningsIncome = finder.castView(view, R.id.card_earnings_income, "field 'cardEarningsIncome'");
    // The go-next view is both a field and a click target, so one lookup serves both the cast and
    // the listener, and the description names both for error messages.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goNext(p0);
        }
      });
    // The back and date-row views are looked up only to attach listeners; no field keeps them, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // This calls the activity's one-argument finish(View), which opens the exit confirmation
          // dialog instead of closing the screen at once.
          target.finish(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choose_date, "method 'chooseDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chooseDate(p0);
        }
      });
  }

  /**
   * Clears exactly the ten fields set in inject; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.tvPleaseChooseDate = null;
    target.tvPleaseChooseDateContent = null;
    target.tvExpectedAnnualRateOfReturnContent = null;
    target.tvInvestmentTermContentUnit = null;
    target.tvInvestmentTermContent = null;
    target.cdForecastIncome = null;
    target.lvEarningsIncome = null;
    target.cardEarningsIncome = null;
    target.tvGoNext = null;
  }
}
