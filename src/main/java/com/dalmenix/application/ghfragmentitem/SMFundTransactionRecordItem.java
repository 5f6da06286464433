/*
 * Shows one transaction record as a list row. init injects the text views, bindData fills them
 * from a TransactionRecordItemBean, and getItemLayout gives the row layout. The trade-type label
 * and the confirmation label each take both their text and their text color from the bean.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.TransactionRecordItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class SMFundTransactionRecordItem extends GHAdapterItem<TransactionRecordItemBean> {
    TextView tvTransactionRecordStatus;
    TextView tvTransactionRecordName;
    TextView tvTransactionRecordMoney;
    TextView tvTransactionRecordTime;
    TextView tvTransactionRecordIsSuccess;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(TransactionRecordItemBean transactionRecordItemBean, int position) {
        tvTransactionRecordStatus.setText(transactionRecordItemBean.trade_type_text);
        tvTransactionRecordStatus.setTextColor(transactionRecordItemBean.trade_type_background);
        tvTransactionRecordName.setText(transactionRecordItemBean.name);
        // create_time is first parsed as an ISO 8601 timestamp and then formatted for display,
        // both by GHStringUtils.
        tvTransactionRecordTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(transactionRecordItemBean.create_time)));
        // The amount is shown exactly as the bean holds it, with no formatting here.
        tvTransactionRecordMoney.setText(transactionRecordItemBean.apply_amount);
        tvTransactionRecordIsSuccess.setText(transactionRecordItemBean.confirm_flag);
        tvTransactionRecordIsSuccess.setTextColor(transactionRecordItemBean.confirm_flag_background);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_transaction_record;
    }
}
