/*
 * Shows one day's income as a list row. init must run first, because it binds the TextView fields
 * that bindData writes to from a YesterdayGainsItemBean. getItemLayout tells the adapter framework
 * which layout to inflate for the row.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.YesterdayGainsItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class YesterdayGainsPurseItem extends GHAdapterItem<YesterdayGainsItemBean> {


    @InjectView(R.id.tv_yesterday_date)
    TextView tvYesterdayDate;
    @InjectView(R.id.tv_current_income_content)
    TextView tvCurrentIncomeContent;
    @InjectView(R.id.tv_jiaxi)
    TextView tvJiaxi;

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(YesterdayGainsItemBean bean, int position) {
        tvYesterdayDate.setText("" + bean.date);
        tvCurrentIncomeContent.setText("" + bean.amount);
        // A positive add_amount replaces the plain amount with "A+B", where A is amount and B is
        // add_amount, and shows tvJiaxi. Zero or negative hides tvJiaxi. Both branches set the
        // visibility, so binding a row again never keeps the previous state.
        if (bean.add_amount > 0) {
            tvCurrentIncomeContent.setText(bean.amount + "+" + bean.add_amount);
            tvJiaxi.setVisibility(View.VISIBLE);
        } else {
            tvJiaxi.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_yesterday_income;
    }
}
