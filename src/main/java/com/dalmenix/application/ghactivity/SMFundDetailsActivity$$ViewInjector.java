/*
 * Binds every view the fund details screen needs, looking each one up by resource id in source and
 * storing it in a field of target, then attaching click listeners that forward to the target's
 * handler methods. inject must run once the layout exists and before the activity touches any of
 * these fields, and reset later sets the same fields back to null. Every lookup is required, so a
 * layout that lacks any of these ids fails the injection at that point instead of leaving a null
 * field. The quoted strings only name the field or method in the error message.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.bratalio.app.R;

/**
 * The type bound T lets one injector serve SMFundDetailsActivity and any subclass, with each field
 * and handler reached directly on target.
 */
public class SMFundDetailsActivity$$ViewInjector<T extends SMFundDetailsActivity> implements ButterKnife.Injector<T> {

    /**
     * finder decides where views are searched, and source is the object whose view hierarchy holds
     * the ids. Steps run from top to bottom, so a failure part way leaves the earlier fields set
     * and the later ones unset.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // tv_title
        View tvTitleView;
        // findRequiredView throws IllegalStateException naming the field when the id is not found,
        // so no field here is ever assigned null.
        tvTitleView = finder.findRequiredView(source,
                R.id.tv_title, "field 'tv_title'");
        // castView converts the found View to the field's declared type, here TextView, taken from
        // the assignment target. A view of an incompatible class raises an error that names the
        // field, not a bare ClassCastException.
        target.tv_title = finder.castView(tvTitleView, R.id.tv_title, "field 'tv_title'");

        // tvFundName
        View fundNameView;
        fundNameView = finder.findRequiredView(source,
                R.id.tv_fund_name, "field 'tvFundName'");
        target.tvFundName = finder.castView(fundNameView, R.id.tv_fund_name, "field 'tvFundName'");

        // tvYearReturnContent
        View yearReturnContentView;
        yearReturnContentView = finder.findRequiredView(source,
                R.id.tv_year_return_content, "field 'tvYearReturnContent'");
        target.tvYearReturnContent = finder.castView(yearReturnContentView, R.id.tv_year_return_content, "field 'tvYearReturnContent'");

        // tvNetWorthContent
        View netWorthContentView;
        netWorthContentView = finder.findRequiredView(source,
                R.id.tv_net_worth_content, "field 'tvNetWorthContent'");
        target.tvNetWorthContent = finder.castView(netWorthContentView, R.id.tv_net_worth_content, "field 'tvNetWorthContent'");

        // tvFundType
        View fundTypeView;
        fundTypeView = finder.findRequiredView(source,
                R.id.tv_fund_type, "field 'tvFundType'");
        target.tvFundType = finder.castView(fundTypeView, R.id.tv_fund_type, "field 'tvFundType'");

        // tvFundTypeContent
        View fundTypeContentView;
        fundTypeContentView = finder.findRequiredView(source,
                R.id.tv_fund_type_content, "field 'tvFundTypeContent'");
        target.tvFundTypeContent = finder.castView(fundTypeContentView, R.id.tv_fund_type_content, "field 'tvFundTypeContent'");

        // tvFundBonusTypeContent
        View fundBonusTypeContentView;
        fundBonusTypeContentView = finder.findRequiredView(source,
                R.id.tv_fund_bonus_type_content, "field 'tvFundBonusTypeContent' and method 'fundBonusTypeContent'");
        target.tvFundBonusTypeContent = finder.castView(fundBonusTypeContentView, R.id.tv_fund_bonus_type_content, "field 'tvFundBonusTypeContent'");
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread pass. That flag is shared by all such listeners, so a fast double
        // tap, or taps on two of these views in one frame, reaches target only once.
        fundBonusTypeContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener captures the final target, so later clicks call into this same
                // activity instance even after reset has nulled its fields.
                target.fundBonusTypeContent(view);
            }
        });

        // tvFundBonusType
        View fundBonusTypeView;
        fundBonusTypeView = finder.findRequiredView(source,
                R.id.tv_fund_bonus_type, "field 'tvFundBonusType'");
        target.tvFundBonusType = finder.castView(fundBonusTypeView, R.id.tv_fund_bonus_type, "field 'tvFundBonusType'");

        // lcFundDetailsChart
        View lcFundDetailsChartView;
        lcFundDetailsChartView = finder.findRequiredView(source,
                R.id.lc_fund_details_chart, "field 'lcFundDetailsChart'");
        // Cast to the charting library's LineChart, so a plain view with this id would fail here.
        target.lcFundDetailsChart = finder.castView(lcFundDetailsChartView, R.id.lc_fund_details_chart, "field 'lcFundDetailsChart'");

        // tvOneYearPerformanceContent
        View oneYearPerformanceContentView;
        oneYearPerformanceContentView = finder.findRequiredView(source,
                R.id.tv_one_year_performance_content, "field 'tvOneYearPerformanceContent'");
        target.tvOneYearPerformanceContent = finder.castView(oneYearPerformanceContentView, R.id.tv_one_year_performance_content, "field 'tvOneYearPerformanceContent'");

        // tvTwoYearPerformanceContent
        View twoYearPerformanceContentView;
        twoYearPerformanceContentView = finder.findRequiredView(source,
                R.id.tv_two_year_performance_content, "field 'tvTwoYearPerformanceContent'");
        target.tvTwoYearPerformanceContent = finder.castView(twoYearPerformanceContentView, R.id.tv_two_year_performance_content, "field 'tvTwoYearPerformanceContent'");

        // tvThreeYearPerformanceContent
        View threeYearPerformanceContentView;
        threeYearPerformanceContentView = finder.findRequiredView(source,
                R.id.tv_three_year_performance_content, "field 'tvThreeYearPerformanceContent'");
        target.tvThreeYearPerformanceContent = finder.castView(threeYearPerformanceContentView, R.id.tv_three_year_performance_content, "field 'tvThreeYearPerformanceContent'");

        // tvSinceTheEstablishmentPerformanceContent
        View sinceEstablishmentPerformanceContentView;
        sinceEstablishmentPerformanceContentView = finder.findRequiredView(source,
                R.id.tv_since_the_establishment_performance_content, "field 'tvSinceTheEstablishmentPerformanceContent'");
        target.tvSinceTheEstablishmentPerformanceContent = finder.castView(sinceEstablishmentPerformanceContentView, R.id.tv_since_the_establishment_performance_content, "field 'tvSinceTheEstablishmentPerformanceContent'");

        // tvFundCompanyContent
        View fundCompanyContentView;
        fundCompanyContentView = finder.findRequiredView(source,
                R.id.tv_fund_company_content, "field 'tvFundCompanyContent'");
        target.tvFundCompanyContent = finder.castView(fundCompanyContentView, R.id.tv_fund_company_content, "field 'tvFundCompanyContent'");

        // tvFundManagerContent
        View fundManagerContentView;
        fundManagerContentView = finder.findRequiredView(source,
                R.id.tv_fund_manager_content, "field 'tvFundManagerContent'");
        target.tvFundManagerContent = finder.castView(fundManagerContentView, R.id.tv_fund_manager_content, "field 'tvFundManagerContent'");

        // tvFundScaleContent
        View fundScaleContentView;
        fundScaleContentView = finder.findRequiredView(source,
                R.id.tv_fund_scale_content, "field 'tvFundScaleContent'");
        target.tvFundScaleContent = finder.castView(fundScaleContentView, R.id.tv_fund_scale_content, "field 'tvFundScaleContent'");

        // tvEstablishTimeContent
        View establishTimeContentView;
        establishTimeContentView = finder.findRequiredView(source,
                R.id.tv_establish_time_content, "field 'tvEstablishTimeContent'");
        target.tvEstablishTimeContent = finder.castView(establishTimeContentView, R.id.tv_establish_time_content, "field 'tvEstablishTimeContent'");

        // llLegend
        View llLegendView;
        llLegendView = finder.findRequiredView(source,
                R.id.ll_legend, "field 'llLegend'");
        // Bound as a LinearLayout because the activity adds legend rows to it with addView and
        // clears them with removeAllViews.
        target.llLegend = finder.castView(llLegendView, R.id.ll_legend, "field 'llLegend'");

        // rlBottom
        View rlBottomView;
        rlBottomView = finder.findRequiredView(source,
                R.id.rl_bottom, "field 'rlBottom'");
        // Bound as a RelativeLayout, and the activity shows or hides it as one block.
        target.rlBottom = finder.castView(rlBottomView, R.id.rl_bottom, "field 'rlBottom'");

        // tvRedemption
        View redemptionView;
        redemptionView = finder.findRequiredView(source,
                R.id.tv_redemption, "field 'tvRedemption' and method 'goRedeemtion'");
        target.tvRedemption = finder.castView(redemptionView, R.id.tv_redemption, "field 'tvRedemption'");
        redemptionView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goRedeemtion(view);
            }
        });

        // tvPurchase
        View purchaseView;
        purchaseView = finder.findRequiredView(source,
                R.id.tv_purchase, "field 'tvPurchase' and method 'tvPurchase'");
        target.tvPurchase = finder.castView(purchaseView, R.id.tv_purchase, "field 'tvPurchase'");
        purchaseView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tvPurchase(view);
            }
        });

        // vFundBonusType
        View vFundBonusTypeView;
        vFundBonusTypeView = finder.findRequiredView(source,
                R.id.v_fund_bonus_type, "field 'vFundBonusType'");
        // No castView here because the field is declared as plain View, so the found view is
        // stored as it is.
        target.vFundBonusType = vFundBonusTypeView;



        // rb_one_month
        View rbOneMonthView;
        // The four period buttons get no field. They are looked up only to route clicks to
        // chartLine, which tells them apart by view id.
        rbOneMonthView = finder.findRequiredView(source,
                R.id.rb_one_month, "method 'chartLine'");
        rbOneMonthView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chartLine(view);
            }
        });

        // rb_three_month
        View rbThreeMonthView;
        rbThreeMonthView = finder.findRequiredView(source,
                R.id.rb_three_month, "method 'chartLine'");
        rbThreeMonthView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chartLine(view);
            }
        });

        // rb_six_month
        View rbSixMonthView;
        rbSixMonthView = finder.findRequiredView(source,
                R.id.rb_six_month, "method 'chartLine'");
        rbSixMonthView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chartLine(view);
            }
        });

        // rb_one_year
        View rbOneYearView;
        rbOneYearView = finder.findRequiredView(source,
                R.id.rb_one_year, "method 'chartLine'");
        rbOneYearView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chartLine(view);
            }
        });

        // tv_history_worth
        View historyWorthView;
        // Like the period buttons, the history worth and back views are found only to attach
        // handlers, so they must still exist in the layout even though no field keeps them.
        historyWorthView = finder.findRequiredView(source,
                R.id.tv_history_worth, "method 'historyWorth'");
        historyWorthView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.historyWorth(view);
            }
        });

        // tv_left
        View leftView;
        leftView = finder.findRequiredView(source,
                R.id.tv_left, "method 'finish'");
        leftView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Calls the activity's finish(View) overload, not Activity.finish().
                target.finish(view);
            }
        });
    }

    /**
     * Nulls each field bound in inject, in the same order, so the activity stops holding these
     * views. The click listeners stay on the views and are not removed here, and views bound only
     * for handlers have no field to clear.
     */
    @Override
	public void reset(T target) {
        target.tv_title = null;
        target.tvFundName = null;
        target.tvYearReturnContent = null;
        target.tvNetWorthContent = null;
        target.tvFundType = null;
        target.tvFundTypeContent = null;
        target.tvFundBonusTypeContent = null;
        target.tvFundBonusType = null;
        target.lcFundDetailsChart = null;
        target.tvOneYearPerformanceContent = null;
        target.tvTwoYearPerformanceContent = null;
        target.tvThreeYearPerformanceContent = null;
        target.tvSinceTheEstablishmentPerformanceContent = null;
        target.tvFundCompanyContent = null;
        target.tvFundManagerContent = null;
        target.tvFundScaleContent = null;
        target.tvEstablishTimeContent = null;
        target.llLegend = null;
        target.rlBottom = null;
        target.tvRedemption = null;
        target.tvPurchase = null;
        target.vFundBonusType = null;
    }
}
