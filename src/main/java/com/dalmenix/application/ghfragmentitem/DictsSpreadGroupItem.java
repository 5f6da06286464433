/*
 * Shows one dictionary as a list row with its read and total card counts, and outlines its image
 * in the dictionary's own color. init injects the views, and bindData then does all the work.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class DictsSpreadGroupItem extends GHAdapterItem<DictsGroupItemBean.Dict> {

    TextView dictNameTx;

    TextView readCountTx;

    TextView totalCountTx;

    ImageView dictImg;

    /**
     * Fetched again from dictImg on every bind, so it carries nothing from one bind to the next.
     */
    private LayerDrawable myGrad = null;

    private DictsGroupItemBean.Dict mItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_dicts_spread_group;
    }

    @Override
    public void bindData(DictsGroupItemBean.Dict mItemBean, int position) {
        this.mItemBean = mItemBean;
        readCountTx.setText(String.valueOf(mItemBean.card_read_count));
        totalCountTx.setText(String.valueOf(mItemBean.card_total));
        dictNameTx.setText(mItemBean.name);
        // Needs dictImg's background to be a layer list whose first layer is a shape; any other
        // background throws ClassCastException here.
        myGrad = (LayerDrawable) dictImg.getBackground();
        GradientDrawable gradient = (GradientDrawable) myGrad.getDrawable(0);
        // Draws a 0.5dp stroke, converted to pixels and truncated to an int, in the bean's color
        // string. Color.parseColor throws IllegalArgumentException for a string it cannot parse,
        // such as an unknown color name.
        gradient.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(this.mItemBean.color));
    }

}
