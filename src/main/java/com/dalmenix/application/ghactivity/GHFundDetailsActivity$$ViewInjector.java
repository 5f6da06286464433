/*
 * Binds the fund detail screen's views to the activity's fields and wires its back control. inject
 * looks up each view by resource id in source, casts it to the field's type and assigns it. It
 * then puts a debounced click listener on tv_left that calls finish(v), and reset sets the same
 * eight fields back to null.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GHFundDetailsActivity$$ViewInjector <T extends GHFundDetailsActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails with it when the view's class does not fit the field, so
        // every id here must exist in the bound layout.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");

        target.headView = finder.castView(finder.findRequiredView(source, R.id.rl_header_view, "field 'headView'"), R.id.rl_header_view, "field 'headView'");

        target.fundPositionChartView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_position_chart, "field 'fundPositionChartView'"), R.id.rl_fund_position_chart, "field 'fundPositionChartView'");

        target.recordListView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_position_record_list, "field 'recordListView'"), R.id.rl_fund_position_record_list, "field 'recordListView'");

        target.progressView = finder.castView(finder.findRequiredView(source, R.id.rl_purchase_progress, "field 'progressView'"), R.id.rl_purchase_progress, "field 'progressView'");

        target.fundFunctionListView = finder.castView(finder.findRequiredView(source, R.id.rl_fund_function_list, "field 'fundFunctionListView'"), R.id.rl_fund_function_list, "field 'fundFunctionListView'");

        target.buttonListView = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'buttonListView'"), R.id.rl_bottom, "field 'buttonListView'");

        // tv_left is only looked up for its listener and never stored in a field, so reset has
        // nothing to clear for it.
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

        target.headView = null;

        target.fundPositionChartView = null;

        target.recordListView = null;

        target.progressView = null;

        target.fundFunctionListView = null;

        target.buttonListView = null;

    }
}
