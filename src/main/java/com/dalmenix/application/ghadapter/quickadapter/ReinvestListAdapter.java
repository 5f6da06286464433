/*
 * Binds reinvest order rows with the amount and expected profit formatted by DecimalNumberParse,
 * and the interest end date converted from ISO-8601 to a medium date string. is_set_reinvest
 * chooses which of two flags is visible, and reinvest_text is hidden when empty.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghbean.HoardAssistantDetailItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.bratalio.app.R;

import java.util.List;

/**
 * 自动续投的适配器
 */

public class ReinvestListAdapter extends BaseQuickAdapter<HoardAssistantDetailItemBean, BaseViewHolder> {
    public ReinvestListAdapter(List<HoardAssistantDetailItemBean> list) {
        super(R.layout.item_reinvest_orders, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HoardAssistantDetailItemBean item) {
        // The + "" turns the numeric fields into strings for DecimalNumberParse; the profit gets a
        // leading "+".
        helper.setText(R.id.tv_hoard_assistant_item_money, GHStringUtils.DecimalNumberParse(item.amount + "", 2, 4))
                .setText(R.id.tv_hoard_assistant_item_gains, "+" + GHStringUtils.DecimalNumberParse(item.expected_profit + "", 2, 4))
                .setText(R.id.tv_hoard_assistant_item_date, GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(item.interest_end_date)))
                .setText(R.id.tv_hoard_assistant_item_name, item.product_name)
                .setVisible(R.id.tv_is_set_reinvest,item.is_set_reinvest)
                .setVisible(R.id.tv_flag_reinvest,!item.is_set_reinvest)
                .setText(R.id.tv_reinvest_text,item.reinvest_text)
                .setGone(R.id.tv_reinvest_text,!TextUtils.isEmpty(item.reinvest_text))
        ;
    }
}
