/*
 * Binds reinvest configuration choices with a selectable mark. A row whose product_config_id is
 * "0" is an example row: it shows description text instead of the product block. A row with
 * reinvest_info shows rate, title, period and expected interest. Every row sets iv_select's
 * selected state from is_selected.
 */
package com.dalmenix.application.ghadapter.quickadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.bratalio.app.R;

import java.util.List;

/**
 * 自动续投的adapter
 */
public class ReinvestManagerAdapter extends BaseQuickAdapter<ReinvestConfigBean, BaseViewHolder> {

    public ReinvestManagerAdapter(List<ReinvestConfigBean> list) {
        super(R.layout.layout_reinvest_manage_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReinvestConfigBean item) {
        // "0".equals is used so a null product_config_id counts as a normal product row rather
        // than throwing.
        boolean isExample = "0".equals(item.product_config_id);

        helper.setGone(R.id.ll_product, !isExample)
                .setGone(R.id.tv_description_text, isExample);
        // reinvest_info is checked first, so an example row that carries reinvest_info gets
        // product fields instead of its description.
        if (item.reinvest_info != null) {
             // The bonus rate is appended only when positive: base 6 with add 0.5 shows "6%+0.5%",
             // and add 0 shows "6%".
             String s = item.reinvest_info.add_rate > 0 ? "+" + item.reinvest_info.add_rate + "%" : "";

            helper.setText(R.id.tv_rate, item.reinvest_info.base_rate + "%" + s)
                    .setText(R.id.tv_title, item.reinvest_info.product_title)
                    .setText(R.id.tv_period, item.reinvest_info.period + "天")
                    .setText(R.id.tv_interest, item.reinvest_info.expect_interest + "元");

        } else if (isExample) {
            helper.setText(R.id.tv_description_text, item.description_text)
                    .setText(R.id.tv_title,item.title);
        }

        // Only the selected flag is set; the ImageView's drawable state decides how the selection
        // looks.
        helper.getView(R.id.iv_select).setSelected(item.is_selected);

    }
}
