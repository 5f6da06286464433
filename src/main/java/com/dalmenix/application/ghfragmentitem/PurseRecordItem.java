package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import com.dalmenix.application.ghbean.PurseRecordItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;

/**
 * Wallet transaction row: a type badge, the amount, the date, and the state of the record.
 */
public class PurseRecordItem extends GHAdapterItem<PurseRecordItemBean> {
    @InjectView(R.id.tv_mask)
    TextView tvMask;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_bank)
    TextView tvBank;
    private PurseRecordItemBean purseRecordItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_purse_record;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(PurseRecordItemBean purseRecordItemBean, int position) {
        this.purseRecordItemBean = purseRecordItemBean;
        // The presenter picks the badge text and colour from the trade type; a type it does not
        // know leaves showMaskStr null, and the badge keeps what it showed when last bound.
        if (purseRecordItemBean.showMaskStr != null) {
            tvMask.setText(purseRecordItemBean.showMaskStr);
            tvMask.setBackgroundResource(purseRecordItemBean.showMaskRes);
        }
        tvMoney.setText(purseRecordItemBean.oneStr);
        tvDate.setText(purseRecordItemBean.twoStr);
        // The status text, in the status colour when the record gives one.
        tvBank.setText(purseRecordItemBean.threeStr);
        if (purseRecordItemBean.threeColor != null) {
            tvBank.setTextColor(Color.parseColor(purseRecordItemBean.threeColor));
        }
    }


}
