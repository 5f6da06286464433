/*
 * Connects a FundPositionChartView to the views of its inflated layout. inject looks up each id
 * under source and stores the view in the matching field of the target, casting it to the field's
 * type where needed. It also attaches debounced click handlers that call back into the target.
 * reset sets the same fields back to null. The target calls inject after inflating its layout and
 * again on each attach, and calls reset on detach.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * ButterKnife.inject finds this class by its name, which is the target's class name followed by
 * $$ViewInjector, so renaming either class breaks the binding.
 */
public class FundPositionChartView$$ViewInjector<T extends FundPositionChartView> implements ButterKnife.Injector<T> {
  /**
   * source is the root searched for ids, and here it is the chart view itself. Each
   * findRequiredView fails with an error built from its quoted text when the id is absent, so
   * every id below must exist in the inflated layout. castView fails the same way if the view is
   * not of the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields assigned straight from view, with no castView, are declared as plain View on the
    // target, so any view type fits them.
    view = finder.findRequiredView(source, R.id.lc_chart_desc, "field 'chartDescView'");
    target.chartDescView = view;
    view = finder.findRequiredView(source, R.id.lc_chart_selected, "field 'chartSelectedView'");
    target.chartSelectedView = view;
    view = finder.findRequiredView(source, R.id.lc_chart, "field 'lcChart'");
    target.lcChart = finder.castView(view, R.id.lc_chart, "field 'lcChart'");
    view = finder.findRequiredView(source, R.id.scurrent_fund_num, "field 'scurrentFundNum'");
    target.scurrentFundNum = finder.castView(view, R.id.scurrent_fund_num, "field 'scurrentFundNum'");
    view = finder.findRequiredView(source, R.id.shushen_fund_name, "field 'shushenFundNameTxt'");
    target.shushenFundNameTxt = finder.castView(view, R.id.shushen_fund_name, "field 'shushenFundNameTxt'");
    view = finder.findRequiredView(source, R.id.shushen_fund_num, "field 'shushenFundNum'");
    target.shushenFundNum = finder.castView(view, R.id.shushen_fund_num, "field 'shushenFundNum'");
    view = finder.findRequiredView(source, R.id.scurrent_fund_name, "field 'getScurrentFundNameTxt'");
    target.getScurrentFundNameTxt = finder.castView(view, R.id.scurrent_fund_name, "field 'getScurrentFundNameTxt'");
    view = finder.findRequiredView(source, R.id.current_fund_maker, "field 'current_fund_maker'");
    target.current_fund_maker = view;
    // This id backs both a field and a click handler, which is why the failure text names both.
    view = finder.findRequiredView(source, R.id.net_value_trend, "field 'netValueRButton' and method 'clickNetValueTrend'");
    target.netValueRButton = finder.castView(view, R.id.net_value_trend, "field 'netValueRButton'");
    // The debouncing listener drops further clicks until the main thread has run the step it
    // queues after each click, so a fast double tap reaches clickNetValueTrend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.chartLineView = finder.castView(view, R.id.rg_chart_line, "field 'chartLineView'");
    view = finder.findRequiredView(source, R.id.tv_chart_title, "field 'chartTitleTxt'");
    target.chartTitleTxt = finder.castView(view, R.id.tv_chart_title, "field 'chartTitleTxt'");
    view = finder.findRequiredView(source, R.id.current_fund_name, "field 'currentFundNameTxt'");
    target.currentFundNameTxt = finder.castView(view, R.id.current_fund_name, "field 'currentFundNameTxt'");
    view = finder.findRequiredView(source, R.id.current_fund_num, "field 'current_fund_num'");
    target.current_fund_num = finder.castView(view, R.id.current_fund_num, "field 'current_fund_num'");
    view = finder.findRequiredView(source, R.id.hushen_fund_maker, "field 'hushenFundMakerView'");
    target.hushenFundMakerView = view;
    view = finder.findRequiredView(source, R.id.hushen_fund_name, "field 'hushenFundNameTxt'");
    target.hushenFundNameTxt = finder.castView(view, R.id.hushen_fund_name, "field 'hushenFundNameTxt'");
    view = finder.findRequiredView(source, R.id.hushen_fund_num, "field 'hushenFundNumTxt'");
    target.hushenFundNumTxt = finder.castView(view, R.id.hushen_fund_num, "field 'hushenFundNumTxt'");
    view = finder.findRequiredView(source, R.id.tx_chart_des, "field 'chartDesTxt'");
    target.chartDesTxt = finder.castView(view, R.id.tx_chart_des, "field 'chartDesTxt'");
    // The rise/fall tab is bound only for its click; the target keeps no field for it.
    view = finder.findRequiredView(source, R.id.rise_and_fall_trend, "method 'clickRiseAndFallTrend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clickRiseAndFallTrend(v);
      }
    });
    // The five period buttons share changeFundChartDuring, which tells them apart by the radio
    // group's checked id rather than by the clicked view.
    view = finder.findRequiredView(source, R.id.rb_one_month, "method 'changeFundChartDuring'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changeFundChartDuring(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_three_month, "method 'changeFundChartDuring'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changeFundChartDuring(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_six_month, "method 'changeFundChartDuring'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changeFundChartDuring(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_one_year, "method 'changeFundChartDuring'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changeFundChartDuring(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_since_found, "method 'changeFundChartDuring'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.changeFundChartDuring(v);
      }
    });
  }

  /**
   * Clears exactly the fields set in inject, and the click listeners stay on their views. A field
   * added to inject must be added here too, or it keeps its view after a detach.
   */
  @Override public void reset(T target) {
    target.chartDescView = null;
    target.chartSelectedView = null;
    target.lcChart = null;
    target.scurrentFundNum = null;
    target.shushenFundNameTxt = null;
    target.shushenFundNum = null;
    target.getScurrentFundNameTxt = null;
    target.current_fund_maker = null;
    target.netValueRButton = null;
    target.fundTimeTxt = null;
    target.tab1View = null;
    target.tab2View = null;
    target.chartRg = null;
    target.titleLine1View = null;
    target.chartLineView = null;
    target.chartTitleTxt = null;
    target.currentFundNameTxt = null;
    target.current_fund_num = null;
    target.hushenFundMakerView = null;
    target.hushenFundNameTxt = null;
    target.hushenFundNumTxt = null;
    target.chartDesTxt = null;
  }
}
