/*
 * Lists held funds, one inflated row per fund, with one-pixel-high dividers between rows.
 * setFundContent rebuilds all rows every call and hides the outer layout when the list is null or
 * empty. Each row is tagged with its fund, and onClick reads that tag to open the fund's position
 * screen and then reports the click to Sensors analytics. The fields are bound on construction and
 * on attach and cleared on detach, and setFundContent binds again if it finds them cleared.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class FundPositionListView extends RelativeLayout implements View.OnClickListener {

    LinearLayout llFundContent;
    RelativeLayout rlFund;
    /**
     * Keeps the last list passed in; the row loop iterates this reference.
     */
    private List<FundPositionApiBean.PositionFund> mPositionFunds;

    public FundPositionListView(Context context) {
        super(context);
        init();
    }

    public FundPositionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundPositionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
    }

    private void init() {
        inflate(getContext(), R.layout.fund_position_list_view, this);
        ButterKnife.inject(this, this);
    }

    public void setFundContent(List<FundPositionApiBean.PositionFund> positionFunds) {
        if (llFundContent == null) {
            ButterKnife.inject(this, this);
        }
        llFundContent.removeAllViews();
        this.mPositionFunds = positionFunds;
        if (positionFunds != null && positionFunds.size() > 0) {
            rlFund.setVisibility(View.VISIBLE);
            // Full width and 1dp high; used as the layout params for each divider.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GHViewUtils.dp2px(1));
            for (FundPositionApiBean.PositionFund positionFund : mPositionFunds) {
                final View view = View.inflate(getContext(), R.layout.item_fund_postion_details, null);
                TextView tvFundName = (TextView) view.findViewById(R.id.tv_fund_name);
                TextView tvFundNum = (TextView) view.findViewById(R.id.tv_fund_num);
                TextView tvYesterdayGains = (TextView) view.findViewById(R.id.tv_yesterday_gains);
                TextView tvYesterdayGainsContent = (TextView) view.findViewById(R.id.tv_yesterday_gains_content);
                TextView tvIncomeCount = (TextView) view.findViewById(R.id.tv_income_count);
                TextView tvIncomeCountContent = (TextView) view.findViewById(R.id.tv_income_count_content);
                TextView tvAmountHeld = (TextView) view.findViewById(R.id.tv_amount_held);
                TextView tvAmountHeldContent = (TextView) view.findViewById(R.id.tv_amount_held_content);
                TextView tvPrompt = (TextView) view.findViewById(com.chad.library.R.id.tv_prompt);
                // The tag lets onClick recover the fund. The listener sits on the row's root view,
                // and onClick acts only when that root's id is rl_item.
                view.setTag(positionFund);
                view.setOnClickListener(this);
                tvFundName.setText(positionFund.name);
                // Each factor is optional and guarded by size. Factor 0 sets its text without
                // colour, while factors 1 and 2 are coloured by sign: positive GHFFDA5162,
                // negative GH55A556, and zero or NaN text_6a6a6a.
                if (positionFund.factors != null) {
                    if (positionFund.factors.size() > 0) {
                        tvYesterdayGains.setText(positionFund.factors.get(0).name);
                        tvYesterdayGainsContent.setText(positionFund.factors.get(0).text);
                    }
                    if (positionFund.factors.size() > 1) {
                        tvIncomeCount.setText(positionFund.factors.get(1).name);
                        if (positionFund.factors.get(1).value > 0.0) {
                            tvIncomeCountContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
                        } else if (positionFund.factors.get(1).value < 0) {
                            tvIncomeCountContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
                        } else {
                            tvIncomeCountContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
                        }
                        tvIncomeCountContent.setText(positionFund.factors.get(1).text);
                    }
                    if (positionFund.factors.size() > 2) {
                        if (positionFund.factors.get(2).value > 0.0) {
                            tvAmountHeldContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
                        } else if (positionFund.factors.get(2).value < 0) {
                            tvAmountHeldContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
                        } else {
                            tvAmountHeldContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_6a6a6a));
                        }
                        tvAmountHeld.setText(positionFund.factors.get(2).name);
                        tvAmountHeldContent.setText(positionFund.factors.get(2).text);
                    }
                }
                tvPrompt.setVisibility(View.GONE);
                llFundContent.addView(view);

                // A divider follows every row, so n funds add 2n children; the step below removes
                // the last one, leaving 2n - 1.
                View v = new View(getContext());
                v.setBackgroundResource(R.color.GHEEEEEE);
                llFundContent.addView(v, lps);

            }

            // Drop the divider after the last item
            if (llFundContent.getChildCount() > 0) {
                llFundContent.removeViewAt(llFundContent.getChildCount() - 1);
            }
        } else {
            // Rows were already removed above, so a null or empty list leaves the container empty
            // and hides it.
            rlFund.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the tag set in setFundContent. Clicks on other ids skip navigation but
        // are still tracked below.
        switch (v.getId()) {
            case R.id.rl_item:
                FundPositionApiBean.PositionFund tag = (FundPositionApiBean.PositionFund) v.getTag();
                GHGoActivityUtils.go2FundPosition(tag.code);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
