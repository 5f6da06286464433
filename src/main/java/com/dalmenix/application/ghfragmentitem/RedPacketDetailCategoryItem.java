/*
 * A group heading row: bindData copies the bean's title and preformatted amount string into two
 * text views and hides the separator at list position 0. It keeps no state between binds.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.RedPacketDetailItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * 红包收支明细的分组标题：左边月份，右边该月合计
 */
public class RedPacketDetailCategoryItem extends GHAdapterItem<RedPacketDetailItemBean.CategoryDetailItemBean> {
    @InjectView(R.id.tv_left) TextView tvTitle;
    @InjectView(R.id.tv_right) TextView tvAmount;
    @InjectView(R.id.v_top_line) View vTopLine;

    @Override
    public int getItemLayout() {
        return R.layout.item_purse_deatiled;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(RedPacketDetailItemBean.CategoryDetailItemBean bean, int position) {
        tvTitle.setText(bean.title);
        // amountStr is shown as given; no number formatting happens here.
        tvAmount.setText(bean.amountStr);
        // The first group needs no line above it.
        vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
