/*
 * Row for an add-bank entry: it supplies item_add_bank as its layout and displays no bean data, so
 * the row stays as inflated.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.SelectBankAddItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class ChangeBankAddBankItem extends GHAdapterItem<SelectBankAddItemBean> {


    @Override
    public int getItemLayout() {
        return R.layout.item_add_bank;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(SelectBankAddItemBean data, int pos) {

    }
}
