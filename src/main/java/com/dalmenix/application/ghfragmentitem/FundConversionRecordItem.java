/*
 * Displays one fund conversion record: the source fund, the target fund, and the apply time parsed
 * from an ISO 8601 string and shown in a medium date-time format.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.TransferRecordItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class FundConversionRecordItem extends GHAdapterItem<TransferRecordItemBean>{
    TextView conversionRecordTime ;
    TextView conversionRecordName;
    TextView conversionRecordConversionName ;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this  , itemView);
    }

    @Override
    public void bindData(TransferRecordItemBean itemBean, int position) {
        // fund_name is the source fund and target_fund_name is the fund it was converted into.
        conversionRecordName.setText(itemBean.fund_name);
        conversionRecordConversionName.setText(itemBean.target_fund_name);
        // apply_time is parsed without an emptiness check, unlike the creation_time check in
        // FinancialClassItem.
        conversionRecordTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(itemBean.apply_time)));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_conversion_record;
    }

}
