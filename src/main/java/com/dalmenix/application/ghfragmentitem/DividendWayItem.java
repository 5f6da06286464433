/*
 * Shows one dividend option as a list row. The checkbox mirrors the bean's isChoose flag, the name
 * and description are shown as text, and the divider line appears only when isShowLine is set. The
 * item keeps no reference to the bean, so toggling the checkbox does not write back to it.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.DividendWayBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * 分红方式
 */
public class DividendWayItem extends GHAdapterItem<DividendWayBean> {
    CheckBox tbChoose;
    TextView tvName;
    TextView tvDescription;
    View vLine;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_dividend_way;
    }

    @Override
    public void bindData(DividendWayBean dividendWayBean, int i) {
        // Set on every bind, so the checkbox follows the bean rather than any earlier tap on this
        // row.
        tbChoose.setChecked(dividendWayBean.isChoose);
        tvName.setText(dividendWayBean.name);
        tvDescription.setText(dividendWayBean.description);
        // Both branches set visibility, so a row bound earlier with the line shown does not keep
        // it.
        if (dividendWayBean.isShowLine) {
            vLine.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.GONE);
        }
    }
}
