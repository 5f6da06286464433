/*
 * Binds the chart view's child views and click handlers by resource id when ButterKnife.inject
 * runs for a FundComplexLossChartView, and clears the view fields again through reset. inject
 * looks each id up in source and assigns plain View fields directly. It casts the other found
 * views to their declared field types, then attaches debounced click listeners that forward to the
 * target's handler methods. The view calls inject both in its setup and in onAttachedToWindow, and
 * calls reset in onDetachedFromWindow, so the fields are non-null only between an inject and the
 * next reset.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class FundComplexLossChartView$$ViewInjector<T extends FundComplexLossChartView> implements ButterKnife.Injector<T> {
    /**
     * The view passes itself as both target and source, so every id must exist inside the inflated
     * view_fund_complex_loss_chart layout. findRequiredView throws when an id is missing, and the
     * quoted text names the field or method in that error message. A layout edit that drops any id
     * listed here therefore fails at binding rather than later.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lc_chart_desc, "field 'chartDescView'");
        target.chartDescView = view;
        view = finder.findRequiredView(source, R.id.lc_chart_selected, "field 'chartSelectedView'");
        target.chartSelectedView = view;
        view = finder.findRequiredView(source, R.id.lc_chart, "field 'lcChart'");
        // castView casts to the field's declared type (GHLineChart here) and throws with the same
        // description when the layout holds a different widget class; the plain View fields above
        // take the found view with no cast.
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
        view = finder.findRequiredView(source, R.id.tx_chart_des, "field 'chartDesTxt'");
        target.chartDesTxt = finder.castView(view, R.id.tx_chart_des, "field 'chartDesTxt'");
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
        view = finder.findRequiredView(source, R.id.scurrent_fund_maker, "field 'scurrent_fund_maker'");
        target.scurrent_fund_maker = view;
        view = finder.findRequiredView(source, R.id.shushen_fund_maker, "field 'shushenFundMakerView'");
        target.shushenFundMakerView = view;
        // Ids bound for methods are looked up only to attach listeners, and the found views are
        // not stored. DebouncingOnClickListener drops a click that arrives before the main thread
        // has run again after an earlier debounced click, so a fast double tap calls the handler
        // once.
        view = finder.findRequiredView(source, R.id.radio_tab1, "method 'clickNetValueTrend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.clickNetValueTrend(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_tab2, "method 'clickRiseAndFallTrend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.clickRiseAndFallTrend(clicked);
            }
        });
        // All five period buttons forward to the same handler. It ignores which view was clicked
        // and reads the radio group's checked button instead, so these ids must match the cases in
        // getFundDuring.
        view = finder.findRequiredView(source, R.id.rb_one_month, "method 'changeFundChartDuring'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.changeFundChartDuring(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_three_month, "method 'changeFundChartDuring'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.changeFundChartDuring(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_six_month, "method 'changeFundChartDuring'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.changeFundChartDuring(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_one_year, "method 'changeFundChartDuring'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.changeFundChartDuring(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_since_found, "method 'changeFundChartDuring'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.changeFundChartDuring(clicked);
            }
        });
    }

    /**
     * Nulls every view field so the detached view keeps no references to its inflated children.
     * Click listeners stay attached to the views because only fields are cleared here, and the
     * next inject sets the fields again.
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
        target.chartDesTxt = null;
        target.fundTimeTxt = null;
        target.tab1View = null;
        target.tab2View = null;
        target.chartRg = null;
        target.titleLine1View = null;
        target.chartLineView = null;
        target.currentFundNameTxt = null;
        target.current_fund_num = null;
        target.hushenFundMakerView = null;
        target.hushenFundNameTxt = null;
        target.hushenFundNumTxt = null;
        target.scurrent_fund_maker = null;
        target.shushenFundMakerView = null;
    }
}
