/*
 * bindData fills a dividend row from a BonusRecordItemBean whose label colour and background
 * arrive already resolved, and always hides the fifth view of item_transaction_record.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.BonusRecordItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * 分红记录的一行：分红方式标签（红利再投/现金分红）、基金名称、金额或份额、到账日期
 */
public class SMFundBonusRecordItem extends GHAdapterItem<BonusRecordItemBean> {
    @InjectView(R.id.tv_transaction_record_status) TextView tvBonusType;//分红方式
    @InjectView(R.id.tv_transaction_record_name) TextView tvFundName;//基金名称
    @InjectView(R.id.tv_transaction_record_money) TextView tvAmount;//金额或份额
    @InjectView(R.id.tv_transaction_record_time) TextView tvPayDay;//到账日期
    @InjectView(R.id.tv_transaction_record_is_success) TextView tvState;

    @Override
    public int getItemLayout() {
        return R.layout.item_transaction_record;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(BonusRecordItemBean bean, int position) {
        tvBonusType.setText(bean.dividend_type);
        // The presenter gives a colour int and a drawable resource for the label.
        tvBonusType.setTextColor(bean.dividend_type_color);
        // 0 means no resource, and then the row keeps whatever background it already had,
        // including one set for another bean on a recycled view.
        if (bean.dividend_type_background != 0) {
            tvBonusType.setBackgroundResource(bean.dividend_type_background);
        }
        tvFundName.setText(bean.fund_name);
        tvAmount.setText(bean.amount);
        tvPayDay.setText(bean.pay_day);
        // A dividend has no confirmation state to show.
        tvState.setVisibility(View.GONE);
    }
}
