/*
 * Wires the investment management screen's views to its activity for ButterKnife. inject looks up
 * each view by id in the given source and casts it into the matching field of the target. It also
 * hooks three click targets to the activity's handler methods through debouncing listeners. reset
 * clears the same ten fields so the activity stops holding its views. inject has to run before
 * anything on the target touches these fields.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class InvestmentManagementActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.InvestmentManagementActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call throws an exception naming the quoted field or method when the id
     * is absent from source. A layout lacking any of these ids therefore stops injection at that
     * point, and the description strings feed that message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_investment_name, "field 'tvInvestmentName'");
        target.tvInvestmentName = finder.castView(view, R.id.tv_investment_name, "field 'tvInvestmentName'");
        view = finder.findRequiredView(source, R.id.tv_investment_status, "field 'tvInvestmentStatus'");
        target.tvInvestmentStatus = finder.castView(view, R.id.tv_investment_status, "field 'tvInvestmentStatus'");
        view = finder.findRequiredView(source, R.id.tv_investment_des, "field 'tvInvestmentDes'");
        target.tvInvestmentDes = finder.castView(view, R.id.tv_investment_des, "field 'tvInvestmentDes'");
        view = finder.findRequiredView(source, R.id.tv_investment_frequency, "field 'tvInvestmentFrequency'");
        target.tvInvestmentFrequency = finder.castView(view, R.id.tv_investment_frequency, "field 'tvInvestmentFrequency'");
        view = finder.findRequiredView(source, R.id.tv_investment_frequency_content, "field 'tvInvestmentFrequencyContent'");
        target.tvInvestmentFrequencyContent = finder.castView(view, R.id.tv_investment_frequency_content, "field 'tvInvestmentFrequencyContent'");
        view = finder.findRequiredView(source, R.id.tv_investment_time, "field 'tvInvestmentTime'");
        target.tvInvestmentTime = finder.castView(view, R.id.tv_investment_time, "field 'tvInvestmentTime'");
        view = finder.findRequiredView(source, R.id.tv_investment_time_content, "field 'tvInvestmentTimeContent'");
        target.tvInvestmentTimeContent = finder.castView(view, R.id.tv_investment_time_content, "field 'tvInvestmentTimeContent'");
        // One lookup serves both the field and the click binding, which is why its description
        // names both tvInvestLeftButton and editManger.
        view = finder.findRequiredView(source, R.id.tv_invest_left_button, "field 'tvInvestLeftButton' and method 'editManger'");
        target.tvInvestLeftButton = finder.castView(view, R.id.tv_invest_left_button, "field 'tvInvestLeftButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.editManger();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_invest_right_button, "field 'tvInvestRightButton' and method 'pauseOrManger'");
        target.tvInvestRightButton = finder.castView(view, R.id.tv_invest_right_button, "field 'tvInvestRightButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.pauseOrManger();
                    }
                });
        // The back button id is bound only to a handler, so no field is set and reset has nothing
        // to clear for it. Unlike the other two handlers, finish receives the clicked view.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.finish(p0);
                    }
                });
    }

    /**
     * Nulls exactly the ten fields inject assigns; the listeners set on those views are not
     * removed here.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvInvestmentName = null;
        target.tvInvestmentStatus = null;
        target.tvInvestmentDes = null;
        target.tvInvestmentFrequency = null;
        target.tvInvestmentFrequencyContent = null;
        target.tvInvestmentTime = null;
        target.tvInvestmentTimeContent = null;
        target.tvInvestLeftButton = null;
        target.tvInvestRightButton = null;
    }
}
