/*
 * Displays one PurseDetailedBean as a row. The adapter framework inflates getItemLayout, init
 * injects the views, and bindData then writes the bean's two strings. init must run first, because
 * the fields stay null until they are injected.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import com.dalmenix.application.ghbean.PurseDetailedBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;

/**
 * Row showing a pair of strings, left and right, taken from a PurseDetailedBean.
 */
public class PurseDetailedItem extends GHAdapterItem<PurseDetailedBean> {
    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.v_top_line)
    View vTopLine;

    @Override
    public int getItemLayout() {
        return R.layout.item_purse_deatiled;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(PurseDetailedBean purseDetailedBean, int position) {
        // Only the two texts change on each bind; vTopLine is injected but never altered here.
        tvLeft.setText(purseDetailedBean.leftStr);
        tvRight.setText(purseDetailedBean.rightStr);
    }

}
