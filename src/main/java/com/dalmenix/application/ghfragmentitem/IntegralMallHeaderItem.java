/*
 * Header row of the integral mall list. init binds the title TextView and the colour ImageView
 * through the generated binder. bindData copies bean.title into the text and uses bean.res as a
 * drawable resource id for the image. getItemLayout names the layout, which must contain both ids.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.IntegralMallHeaderItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class IntegralMallHeaderItem extends GHAdapterItem<IntegralMallHeaderItemBean> {
    TextView tvIntegralWelfare;
    ImageView ivIntegralHeaderColor;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(IntegralMallHeaderItemBean bean, int position) {
        tvIntegralWelfare.setText(bean.title);
        ivIntegralHeaderColor.setImageResource(bean.res);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_integral_header;
    }
}
