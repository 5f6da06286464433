/*
 * Fills one savings-record row with a formatted amount, a day-only date, a status text and an
 * optional status colour, plus a direction tag. The amount is turned into a string and passed
 * through GHStringUtils.DecimalNumberParse. created_at is parsed by getDateForISO8601 and then
 * printed as year-month-day. The tag's label and background are chosen from the direction string.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.SxbOrderBeanApp;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.text.SimpleDateFormat;

public class SxbRecordItem extends GHAdapterItem<SxbOrderBeanApp> {
    @InjectView(R.id.tv_mask) TextView tvMask;//标签
    @InjectView(R.id.tv_one) TextView tvMoney;//金额
    @InjectView(R.id.tv_two) TextView tvDate;//日期
    @InjectView(R.id.tv_three) TextView tvState;//状态
    private SxbOrderBeanApp sxbOrderBeanApp;

    @Override
    public int getItemLayout() {
        return R.layout.item_purse_record;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(SxbOrderBeanApp itemBean, int pos) {
        sxbOrderBeanApp = itemBean;
        // Appending "" turns the numeric amount into the string form DecimalNumberParse takes.
        tvMoney.setText(GHStringUtils.DecimalNumberParse(itemBean.amount + "", 2, 1));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tvDate.setText(simpleDateFormat.format(GHStringUtils.getDateForISO8601(itemBean.created_at)));
        tvState.setText(itemBean.status_text);
        // Without a status colour the text keeps its current colour, so only rows that send one
        // get tinted.
        if (itemBean.status_color != null) {
            tvState.setTextColor(Color.parseColor(itemBean.status_color));
        }

        // "redeem" gets the move label on the green-named colour; "save" and any other value share
        // the save label and its colour.
        switch (sxbOrderBeanApp.direction) {
            case "save":
                tvMask.setText(GHHelper.getInstance().getString(R.string.save));
                tvMask.setBackgroundResource(R.color.FF_fffb74d);
                break;
            case "redeem":
                tvMask.setText(GHHelper.getInstance().getString(R.string.move));
                tvMask.setBackgroundResource(R.color.FF_9ccc65);
                break;
            default:
                tvMask.setText(GHHelper.getInstance().getString(R.string.save));
                tvMask.setBackgroundResource(R.color.FF_fffb74d);
                break;
        }

    }
}
