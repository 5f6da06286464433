/*
 * Shows one fund news entry in a list row and opens its detail screen on tap. init binds the row's
 * views. bindData fills them and keeps the bean in mItemBean. getNewDetail, reached through the
 * click listener, reads that kept bean together with the fund code given at construction. init
 * must run before bindData, because the view fields stay null until then.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.FundDynamicDetailActivity;
import com.dalmenix.application.ghbean.FundDynamicItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class FundDynamicItem extends GHAdapterItem<FundDynamicItemBean> {
    TextView tvTitle;
    TextView tvSubTitle;
    TextView tvDate;
    ImageView ivGoto;

    FundDynamicItemBean mItemBean;
    /**
     * Fund code fixed when this item is built and passed on to the detail screen under the key
     * code.
     */
    private String mCode;

    public FundDynamicItem(String code) {
        mCode = code;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_fund_dynamic;
    }

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(FundDynamicItemBean item, int position) {
        this.mItemBean = item;
        tvTitle.setTextColor(GHHelper.getColor(R.color.text_4a4a4a));
        tvSubTitle.setTextColor(GHHelper.getColor(R.color.GHFF9B9B9B));
        tvDate.setTextColor(GHHelper.getColor(R.color.FFCCCCCC));
        tvTitle.setText(item.title);
        tvSubTitle.setText(item.digest);
        // create_time is parsed as an ISO 8601 string and then reformatted by the helper before
        // display.
        tvDate.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(item.create_time)));
    }

    public void getNewDetail(View view) {
        // A tap before any bindData, or on an entry whose has_detail is false, does nothing.
        if (mItemBean == null || !mItemBean.has_detail) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("content", mItemBean.content);
        bundle.putString("title", mItemBean.title);
        bundle.putString("create_time", mItemBean.create_time);
        bundle.putString("code", mCode);
        GHHelper.intentTo(FundDynamicDetailActivity.class, bundle);
    }
}
