/*
 * A fixed row whose init and bindData leave the inflated view untouched, so every bind looks the
 * same.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import com.dalmenix.application.ghbean.SMFundAddBankItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * 选卡列表末尾的“添加银行卡”一行。布局固定，没有要绑定的数据；点击由列表的onItemClick处理
 */
public class SMFundAddBankItem extends GHAdapterItem<SMFundAddBankItemBean> {

    @Override
    public int getItemLayout() {
        return R.layout.item_add_bank;
    }

    @Override
    public void init(View view) {
    }

    @Override
    public void bindData(SMFundAddBankItemBean data, int position) {
    }
}
