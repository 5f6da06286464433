/*
 * A list row that inflates item_date_progress and runs ButterKnife injection on it. bindData
 * writes nothing, so the row shows only what the layout itself contains.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.DateProgressItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class DateProgressItem extends GHAdapterItem<DateProgressItemBean> {

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_date_progress;
    }

    /**
     * The bean and the position are both ignored.
     */
    @Override
    public void bindData(DateProgressItemBean dateProgressItemBean, int i) {

    }
}
