/*
 * Shows one daily profit row. The bean's day string is parsed as an ISO 8601 date and reformatted
 * through GHStringUtils.getStringForMedium, and the amount is shown as plain text. init must
 * inject the two views before bindData writes them.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.CashTreasureProfitDetailItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class CashTreasureProfitDetailItem extends GHAdapterItem<CashTreasureProfitDetailItemBean>{
    TextView tvTime;
    TextView tvAmount;

    @Override
    public int getItemLayout() {
        return R.layout.item_cash_treasure_profit_detail;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(CashTreasureProfitDetailItemBean data, int pos) {
        tvTime.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(data.day)));
        // Concatenating with "" uses Java's default string conversion, so the amount gets no
        // rounding, grouping or currency formatting.
        tvAmount.setText("" + data.amount);
    }
}
