/*
 * Fills one row of the held-fund list from a SMFundDetailItemBean and opens the transaction record
 * screen when its prompt is tapped. getItemLayout names the row layout, init binds its views
 * through ButterKnife, and bindData copies a bean into them. init therefore has to run before
 * bindData, or every view field is still null.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivity.SMFundTransactionRecordActivtiy;
import com.dalmenix.application.ghbean.SMFundDetailItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * 我的基金->基金详情
 */
public class SMFundMyFundDetailItem extends GHAdapterItem<SMFundDetailItemBean> {

    @InjectView(R.id.tv_fund_name)
    TextView tvMyFundDetailName;// 基金名称
    @InjectView(R.id.tv_yesterday_gains_content)
    TextView tvMyFundDetailYesterdayGains;//昨日收益
    @InjectView(R.id.tv_income_count_content)
    TextView tvMyFundDetailAccumulatedGains;//累计收益
    @InjectView(R.id.tv_amount_held_content)
    TextView tvMyFundDetailAmountHeld;//持有金额
    @InjectView(R.id.tv_fund_num)
    TextView tvMyFundDetailHoldingNumber;//持有份额
    @InjectView(R.id.tv_prompt)
    TextView tvMyFundDetailFirst;

    @Override
    public int getItemLayout() {
        return R.layout.fragment_my_fund_detail_item;
    }

    @Override
    public void init(View convertView) {
        // Runs the matching ViewInjector, which fails if any annotated id is missing from
        // convertView.
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(SMFundDetailItemBean data, int position) {
        tvMyFundDetailName.setText(data.fund_name);
        tvMyFundDetailYesterdayGains.setText(data.yesterday_yield_money);
        tvMyFundDetailYesterdayGains.setTextColor(data.yesterday_yield_money_background);
        tvMyFundDetailAccumulatedGains.setText(GHStringUtils.getDoubleToString1(data.accumulated_yield_money));
        tvMyFundDetailAmountHeld.setText(GHStringUtils.getDoubleToString1(data.money));
        tvMyFundDetailHoldingNumber.setText(data.shares + "份");
        // The prompt is hidden again when nothing is in transit, since a row bound earlier to
        // another bean may still show it. With count_in_transit 3, the fund_prompt format receives
        // 3 as its single argument and the prompt becomes visible.
        if (data.count_in_transit > 0) {
            String str = String.format(GHHelper.getInstance().getString(R.string.fund_prompt),data.count_in_transit);
            tvMyFundDetailFirst.setText(str);
            tvMyFundDetailFirst.setVisibility(View.VISIBLE);
        } else {
            tvMyFundDetailFirst.setVisibility(View.GONE);
        }
    }


    //跳转到交易明细
    @OnClick(R.id.tv_prompt)
    public void goto_transactionDetail(View view) {
        // Ignores the clicked view and opens the same transaction record screen whichever fund row
        // was tapped.
        GHHelper.intentTo(SMFundTransactionRecordActivtiy.class);
    }

}
