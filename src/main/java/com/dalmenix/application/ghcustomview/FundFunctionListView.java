/*
 * Builds a vertical list of function rows, each with a name, a value and a click that opens the
 * function's url with the category appended. setFunctions clears the bound container and refills
 * it with one inflated row per entry, separated by thin divider views. Binding follows the same
 * cycle as the other header views: bound at construction, cleared on detach and bound again on
 * attach.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class FundFunctionListView extends RelativeLayout{
    LinearLayout functionListView;

    public FundFunctionListView(Context context) {
        super(context);
        init();
    }

    public FundFunctionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundFunctionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.fund_function_list_view, this);
        // Unlike the other header views, binding happens in init. Detach clears the field and
        // attach binds it again, so setFunctions must not run while detached.
        ButterKnife.inject(this, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    /**
     * A null list leaves the existing rows, a non-null list replaces them, and an empty list
     * leaves the container empty.
     */
    public void setFunctions(List<FundPositionApiBean.Function> functions, final String cat) {

        if (functions != null) {
            functionListView.removeAllViews();
            // These params are shared by every row (full width, 42dp) and every divider (full
            // width, 0.5dp). Rows are inflated without a parent, so these params supply their
            // size.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) GHViewUtils.dp2px(42));
            LinearLayout.LayoutParams lv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) GHViewUtils.dp2px(0.5f));
            // The loop variable is final so each listener captures its own entry.
            for (final FundPositionApiBean.Function function : functions) {
                View view = View.inflate(getContext(), R.layout.item_fund_function, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When urlShowMessage returns true the url is not opened. Otherwise
                        // "&cat=" and cat are appended to the url as it stands and the result is
                        // opened. The click is tracked in both cases.
                        if (!GHAppUtils.urlShowMessage(function.url)) {
                            GHAppUtils.urlGoActivity(function.url + "&cat=" + cat, false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                tvName.setText(function.name);
                tvValue.setText(function.value);
                functionListView.addView(view, lp);
                View lineView = new View(getContext());
                lineView.setBackgroundResource(R.color.GHEEEEEE);
                functionListView.addView(lineView, lv);
            }

            // drop the trailing divider after the last item
            if (functionListView.getChildCount() > 0) {
                // For example, three functions add six children (row, divider, row, divider, row,
                // divider); removing index 5 leaves five children with no divider at the end.
                functionListView.removeViewAt(functionListView.getChildCount() - 1);
            }
        }

    }
}
