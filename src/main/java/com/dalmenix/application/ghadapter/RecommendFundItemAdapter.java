/*
 * Fills a BaseQuickAdapter list of funds from the list given to the constructor, which the base
 * class keeps. Each row shows the fund's nickname followed by its code in full-width brackets.
 */
package com.dalmenix.application.ghadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghbean.FundInfoBean;
import com.bratalio.app.R;

import java.util.List;

/**
 * 推荐基金列表模式adapter（推荐）
 *
 */
public class RecommendFundItemAdapter extends BaseQuickAdapter<FundInfoBean, BaseViewHolder> {
    private List<FundInfoBean> mList;
    private Context context;
    private int has_deal = 0;

    public RecommendFundItemAdapter(List<FundInfoBean> list) {
        super(R.layout.layout_recommend_fund_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FundInfoBean bean) {
        // Example: nickname "Alpha" and code "001" produce "Alpha（001）"; the brackets are
        // full-width characters.
        holder.setText(R.id.recomm_fund_tv, bean.nickname + "（" + bean.code + "）");
    }
}
