/*
 * Shows a fund portfolio inside the ll_fund_list container: one row per fund, with its form type,
 * "name(code)" and its share as a percentage. fundListView is bound in init and on every attach,
 * and set to null on detach, so setFundList builds rows only when the field is bound. Tapping a
 * row opens that fund's detail page by its code and records the click.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.FundInvestApiBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class FundCombinationView extends RelativeLayout {

    LinearLayout fundListView;

    public FundCombinationView(Context context) {
        super(context);
        init();
    }

    public FundCombinationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundCombinationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_fund_combination, this);
        ButterKnife.inject(this, this);
    }

    public void setFundList(ArrayList<FundInvestApiBean.FundInvestBean> fundList) {
        // A null list leaves existing rows as they are; an empty list clears them and adds none.
        if (fundList == null) {
            return;
        }

        // The field is nulled on detach and injected again on attach. While detached,
        // this call does nothing.
        if (fundListView != null) {
            fundListView.removeAllViews();
            // One params object is reused for every row: full width, with the height wrapping its
            // content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

            for (int i = 0; i < fundList.size(); i++) {
                final FundInvestApiBean.FundInvestBean fundInvestBean = fundList.get(i);
                final View view = View.inflate(getContext(), R.layout.item_fund_combination, null);
                TextView fundCategoery = (TextView) view.findViewById(R.id.tv_fund_category);
                TextView funName = (TextView) view.findViewById(R.id.tv_fund_des);
                TextView ratio = (TextView) view.findViewById(R.id.tv_ratio);
                fundCategoery.setText(fundInvestBean.form_type);
                // For example, name "Alpha" and code "000001" display as "Alpha(000001)".
                funName.setText(
                        fundInvestBean.name
                        + "("
                        + fundInvestBean.fund_code
                        + ")");
                ratio.setText(getratioStr(fundInvestBean.fund_percent));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GHGoActivityUtils.go2SingleFundDetails(fundInvestBean.fund_code, "理财-基金专区");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                fundListView.addView(view, lp);
            }
        }
    }

    /**
     * fund_percent is treated as a fraction, clamped to the range 0 to 1, then scaled by 100
     * before "%" is appended. For example, 0.25 gives 25, 1.3 is clamped to 1 and gives 100, and
     * -0.2 gives 0. NaN passes both checks unchanged.
     */
    private String getratioStr(double ratio){
        if(ratio > 1){
            ratio = 1;
        }
        if(ratio < 0){
            ratio = 0;
        }
        return GHStringUtils.getDoubleToString1(ratio*100)+"%";
    }

    /**
     * Injects fundListView again after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    /**
     * Nulls fundListView. It is re-injected on reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }
}
