/*
 * Shows one ItemThreeBean as a three-column row in the item_three_row layout. init binds the views
 * through ButterKnife, and bindData then copies the bean's left, center and right strings into
 * them.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bratalio.app.R;

import com.dalmenix.application.ghbean.ItemThreeBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;

public class RedRecordItem extends GHAdapterItem<ItemThreeBean> {

    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_center)
    TextView tvCenter;

    @Override
    public int getItemLayout() {
        return R.layout.item_three_row;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(ItemThreeBean itemThreeBean, int position) {
        // The colour is set on every bind rather than once in init, so a reused row also gets the
        // blue left text.
        tvLeft.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_blue_6192b3));
        tvLeft.setText(itemThreeBean.left);
        tvCenter.setText(itemThreeBean.center);
        tvRight.setText(itemThreeBean.right);
    }

}
