/*
 * Binds the fund position screen's views to the activity's fields and wires two click handlers.
 * inject resolves each view by id, casts it to its field's type and assigns it. tv_right is both
 * stored and given a debounced listener that calls go2SmallTargetDetail, and tv_left gets one that
 * calls finish. reset sets all eleven stored fields back to null.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GHFundPositionActivity$$ViewInjector <T extends GHFundPositionActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {


        // Each findRequiredView fails with the quoted description when the id is absent from the
        // layout, and castView fails with it when the view is not of the field's type, so the
        // bound layout must contain all these ids.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");

        // The view is looked up once and used twice: castView stores it as tv_right and the raw
        // reference gets the click listener, so the field and the clickable view are the same
        // object.
        View rightView = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'go2SmallTargetDetail'");
        target.tv_right = finder.castView((View) rightView, R.id.tv_right, "field 'tv_right'");
        // The debouncing listener drops further taps until the main thread has handled the first,
        // so a quick double tap opens the detail page only once.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.go2SmallTargetDetail(v);
            }
        });


        target.fundHeadView = finder.castView(finder.findRequiredView(source, R.id.rl_header_view, "field 'fundHeadView'"), R.id.rl_header_view, "field 'fundHeadView'");

        target.fundListView = finder.castView(finder.findRequiredView(source, R.id.rl_fund, "field 'fundListView'"), R.id.rl_fund, "field 'fundListView'");

        target.smallTargetRuntimeView = finder.castView(finder.findRequiredView(source, R.id.rl_small_target_runtime, "field 'smallTargetRuntimeView'"), R.id.rl_small_target_runtime, "field 'smallTargetRuntimeView'");

        target.fundPositionChartView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_position_chart, "field 'fundPositionChartView'"), R.id.rl_fund_position_chart, "field 'fundPositionChartView'");

        target.recordListView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_position_record_list, "field 'recordListView'"), R.id.rl_fund_position_record_list, "field 'recordListView'");

        target.fundFunctionListView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_function_list, "field 'fundFunctionListView'"), R.id.rl_fund_function_list, "field 'fundFunctionListView'");

        target.buttonListView = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'buttonListView'"), R.id.rl_bottom, "field 'buttonListView'");

        target.rlFundDynamic = finder.castView(finder.findRequiredView(source, R.id.rl_fund_dynamic, "field 'rlFundDynamic'"), R.id.rl_fund_dynamic, "field 'rlFundDynamic'");

        // tv_left has no field, only a listener, so reset does not touch it.
        View leftView = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.finish(v);
            }
        });
    }


    @Override
    public void reset(T target) {

        target.tv_title = null;

        target.tv_code = null;

        target.tv_right = null;

        target.fundHeadView = null;

        target.fundListView = null;

        target.smallTargetRuntimeView = null;

        target.fundPositionChartView = null;

        target.recordListView = null;

        target.fundFunctionListView = null;

        target.buttonListView = null;

        target.rlFundDynamic = null;//资讯view

    }
}
