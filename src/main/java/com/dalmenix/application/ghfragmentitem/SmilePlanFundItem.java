/*
 * Renders one fund row of a plan list and opens that fund's detail page on tap. bindData keeps the
 * bean for llFund, shows the plan-name header only on an item flagged isFirstItem, picks the
 * middle or bottom divider by isLastItem, and colours the one-year yield by a sign check.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.SmilePlanFundItemBean;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SmilePlanFundItem extends GHAdapterItem<SmilePlanFundItemBean> {


    TextView smilePalnNameTv;
    LinearLayout dividerMiddleLine;
    LinearLayout smile_paln_name_ll;
    View dividerBottomLine;
    TextView tvFundName;
    TextView tvYield1Year;
    TextView tvFundAmount;
    TextView tv_yield_1_year_percent;

    /**
     * Set by bindData and null until then, in which case llFund does nothing.
     */
    SmilePlanFundItemBean itemBean;
    @Override
    public int getItemLayout() {
        return R.layout.item_smile_plan_fund;
    }

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(SmilePlanFundItemBean data, int position) {
        itemBean = data;
        smile_paln_name_ll.setVisibility(data.isFirstItem ? View.VISIBLE : View.GONE);
        if(data.isLastItem) {
            dividerBottomLine.setVisibility(View.VISIBLE);
            dividerMiddleLine.setVisibility(View.GONE);
        } else {
            dividerBottomLine.setVisibility(View.GONE);
            dividerMiddleLine.setVisibility(View.VISIBLE);
        }
        tvFundName.setText(data.nickname + "(" + data.code + ")");
        // The sign test is a substring check: any '-' in yield_1_year, as in "-3.2", picks
        // GH55A556 for tvYield1Year and tv_yield_1_year_percent, and anything else picks
        // GHFFDA5162. A null yield_1_year throws.
        if(data.yield_1_year.contains("-")) {
            tvYield1Year.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
            tv_yield_1_year_percent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH55A556));
        } else {
            tvYield1Year.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
            tv_yield_1_year_percent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162));
        }
        tvYield1Year.setText(data.yield_1_year);
        // Concatenating with "" turns amount into its String form before setText.
        tvFundAmount.setText("" + data.amount);
        smilePalnNameTv.setText(data.planName);
    }

    public void llFund(View v) {
        if(itemBean != null) {
            GHGoActivityUtils.go2SingleFundDetails(itemBean.code, "理财-基金专区");
        }
    }
}
