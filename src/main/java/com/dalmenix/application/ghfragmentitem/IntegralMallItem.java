package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.IntegralMallItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * Integral mall row inflated from item_integral. Its injector requires all ten view fields, so
 * init fails if the layout lacks any of their ids.
 */
public class IntegralMallItem extends GHAdapterItem<IntegralMallItemBean> {
    TextView tvMoneyIntegral;
    TextView integralName;
    TextView tvMoneyIntegralSale;
    TextView tvIntegralRate;
    TextView tvIntegralUnit;
    TextView tvIntegralDes;
    ImageView ivIntegralActivity;
    RelativeLayout rlRedeemContent;
    RelativeLayout rlRedeemDefault;
    RelativeLayout rlNterestRate;
    IntegralMallItemBean integralMallItemBean;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(IntegralMallItemBean bean, int position) {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_integral;
    }
}
