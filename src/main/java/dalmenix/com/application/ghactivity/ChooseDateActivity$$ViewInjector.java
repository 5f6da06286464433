/*
 * Binds the views of a ChooseDateActivity to its fields and connects three click handlers. inject
 * looks up each required view by id in source, casts it to the field's declared type and stores it
 * on target. For tv_go_next, tv_left and rl_choose_date it attaches a DebouncingOnClickListener
 * that forwards the click to goNext, finish or chooseDate. reset later nulls the stored fields.
 * inject has to run before any of target's view fields are read.
 */
package dalmenix.com.application.ghactivity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

import dalmenix.com.application.ghcustomview.EarningsIncomeView;

// Generated code from Butter Knife. Do not modify!
public class ChooseDateActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.ChooseDateActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted text in each lookup names the field or method that needed the view; the finder uses
   * it in the error it raises when an id is absent from source.
   */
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
    // One lookup serves both the field and the click handler, so tvGoNext and the view that
    // receives the listener are the same object.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'goNext'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not call goNext twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goNext(p0);
        }
      });
    // tv_left has no field on the target, only a handler, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
    // rl_choose_date is also handler-only; the row forwards its taps to chooseDate.
    view = finder.findRequiredView(source, R.id.rl_choose_date, "method 'chooseDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseDate(p0);
        }
      });
  }

  /**
   * Only the ten view fields are nulled; the three click listeners stay attached to their views.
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
