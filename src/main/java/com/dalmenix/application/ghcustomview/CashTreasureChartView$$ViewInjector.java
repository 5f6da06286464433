/*
 * Binds the views of CashTreasureChartView's inflated layout to its fields and wires its click
 * handlers. inject looks up each id in source with findRequiredView, which raises an error if the
 * view is absent, then casts the view to the field's type with castView. The chart view calls
 * inject after inflating and on each attach, and calls reset on detach.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The bound ties T to the chart view, so its package-private fields can be assigned from this same
 * package.
 */
public class CashTreasureChartView$$ViewInjector<T extends com.dalmenix.application.ghcustomview.CashTreasureChartView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings are used only in the error message when a required id is
        // missing.
        view = finder.findRequiredView(source, R.id.lc_chart_desc, "field 'chartDescView'");
        target.chartDescView = view;
        view = finder.findRequiredView(source, R.id.lc_chart_selected, "field 'chartSelectedView'");
        target.chartSelectedView = view;
        view = finder.findRequiredView(source, R.id.lc_chart, "field 'lcChart'");
        // castView converts the found View to the field's declared type, here GHLineChart.
        target.lcChart = finder.castView(view, R.id.lc_chart, "field 'lcChart'");
        view = finder.findRequiredView(source, R.id.shushen_fund_name, "field 'shushenFundNameTxt'");
        target.shushenFundNameTxt = finder.castView(view, R.id.shushen_fund_name, "field 'shushenFundNameTxt'");
        // This button is both stored in a field and given a click handler, so its description
        // names both.
        view = finder.findRequiredView(source, R.id.net_value_trend, "field 'netValueRButton' and method 'clickNetValueTrend'");
        target.netValueRButton = finder.castView(view, R.id.net_value_trend, "field 'netValueRButton'");
        // Each debouncing listener ignores further clicks until a re-enable it posts to the main
        // thread has run, then forwards the click to the target method.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.clickNetValueTrend(v);
            }
          });
        view = finder.findRequiredView(source, R.id.tx_time, "field 'fundTimeTxt'");
        target.fundTimeTxt = finder.castView(view, R.id.tx_time, "field 'fundTimeTxt'");
        view = finder.findRequiredView(source, R.id.v_tab1, "field 'tab1View'");
        target.tab1View = view;
        view = finder.findRequiredView(source, R.id.v_tab2, "field 'tab2View'");
        target.tab2View = view;
        view = finder.findRequiredView(source, R.id.rg_chart, "field 'chartRg'");
        target.chartRg = view;
        view = finder.findRequiredView(source, R.id.ll_title_line1, "field 'titleLine1View'");
        target.titleLine1View = view;
        view = finder.findRequiredView(source, R.id.rg_chart_line, "field 'chartLineView'");
        // chartLineView is the RadioGroup whose checked id later picks the period code.
        target.chartLineView = finder.castView(view, R.id.rg_chart_line, "field 'chartLineView'");
        view = finder.findRequiredView(source, R.id.tv_chart_title, "field 'chartTitleTxt'");
        target.chartTitleTxt = finder.castView(view, R.id.tv_chart_title, "field 'chartTitleTxt'");
        view = finder.findRequiredView(source, R.id.current_fund_name, "field 'currentFundNameTxt'");
        target.currentFundNameTxt = finder.castView(view, R.id.current_fund_name, "field 'currentFundNameTxt'");
        view = finder.findRequiredView(source, R.id.shushen_fund_num, "field 'cashRate'");
        target.cashRate = finder.castView(view, R.id.shushen_fund_num, "field 'cashRate'");
        view = finder.findRequiredView(source, R.id.current_fund_rate, "field 'current_fund_rate'");
        target.current_fund_rate = finder.castView(view, R.id.current_fund_rate, "field 'current_fund_rate'");
        // This view is looked up only to attach its listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.rise_and_fall_trend, "method 'clickRiseAndFallTrend'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.clickRiseAndFallTrend(v);
            }
          });
        // All three period buttons call one handler, which reads the checked id from chartLineView
        // rather than the clicked view.
        view = finder.findRequiredView(source, R.id.rb_seven_day, "method 'changeFundChartDuring'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.changeFundChartDuring(v);
            }
          });
        view = finder.findRequiredView(source, R.id.rb_one_month, "method 'changeFundChartDuring'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.changeFundChartDuring(v);
            }
          });
        view = finder.findRequiredView(source, R.id.rb_three_month, "method 'changeFundChartDuring'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View v
            ) {
              target.changeFundChartDuring(v);
            }
          });
    }

    /**
     * Clears only the fields; the click listeners set in inject stay attached to the views.
     */
    @Override public void reset(T target) {
      target.chartDescView = null;
      target.chartSelectedView = null;
      target.lcChart = null;
      target.shushenFundNameTxt = null;
      target.netValueRButton = null;
      target.fundTimeTxt = null;
      target.tab1View = null;
      target.tab2View = null;
      target.chartRg = null;
      target.titleLine1View = null;
      target.chartLineView = null;
      target.chartTitleTxt = null;
      target.currentFundNameTxt = null;
      target.cashRate = null;
      target.current_fund_rate = null;
    }
  }
