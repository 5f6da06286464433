/*
 * bindData fills one fund row from a MainProductFundBaseItemBean, either as a placeholder of
 * dashes or from the real fields, and remembers the bean so the click listener built once in init
 * can check it at tap time. init must run before bindData, since bindData uses both itemView and
 * onClick from it.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.MainProductFundBaseItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

/**
 * 基金专区的一行：分类标题（每类第一行）、收益率、期限、描述和基金名称，点击打开基金url。
 * isShowInit为占位行（数据未到时），只显示“--”
 */
public class MainProductFundItem extends GHAdapterItem<MainProductFundBaseItemBean> {
    @InjectView(R.id.tv_category) TextView tvCategory;//分类
    @InjectView(R.id.tv_yield_title) TextView tvYieldTitle;//收益率标题
    @InjectView(R.id.tv_rate) TextView tvRate;//收益率
    @InjectView(R.id.tv_rate_ext) TextView tvRateExt;//收益率单位
    @InjectView(R.id.tv_product_name) TextView tvPeriod;//期限
    @InjectView(R.id.tv_period_desc) TextView tvPeriodDesc;//描述
    @InjectView(R.id.tv_title) TextView tvTitle;//基金名称
    @InjectView(R.id.tv_remote_id) TextView tvTag;//盈米标签
    /**
     * The row's root view, kept from init so each bind can attach onClick to it.
     */
    private View itemView;
    private MainProductFundBaseItemBean bean;
    private View.OnClickListener onClick;

    @Override
    public int getItemLayout() {
        return R.layout.item_tab_product_center;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
        itemView = view;
        // Set on each bind, as the list's row holder sets its own listener after init.
        onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder rows and rows without a link do nothing.
                if (bean != null && !bean.isShowInit && !TextUtils.isEmpty(bean.url)) {
                    GHAppUtils.urlGoActivity(bean.url, false);
                }
            }
        };
    }

    @Override
    public void bindData(MainProductFundBaseItemBean data, int position) {
        bean = data;
        itemView.setOnClickListener(onClick);
        // A placeholder row hides the category and tag, writes dashes and stops before any colour
        // or real field is touched.
        if (data.isShowInit) {
            tvCategory.setVisibility(View.GONE);
            tvTag.setVisibility(View.GONE);
            tvYieldTitle.setText("--");
            tvRate.setText("--");
            tvRateExt.setText("");
            tvPeriod.setText("--");
            tvPeriodDesc.setText("");
            tvTitle.setText("--");
            return;
        }
        // The presenter sets isShowCategory only for the first item of each category, so the
        // heading appears once per group, and only if its text is non-empty.
        if (data.isShowCategory && !TextUtils.isEmpty(data.category)) {
            tvCategory.setText(data.category);
            tvCategory.setVisibility(View.VISIBLE);
        } else {
            tvCategory.setVisibility(View.GONE);
        }
        // The tag shows only for categories flagged is_yingmi that also carry tag text.
        if (data.is_yingmi && !TextUtils.isEmpty(data.yingmi_tag)) {
            tvTag.setText(data.yingmi_tag);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        tvYieldTitle.setText(data.yield_title);
        tvRate.setText(data.yield_rate);
        tvRateExt.setText(data.yield_rate_unit);
        // The rate colour comes with the data, e.g. "#FF445F"; an unreadable one keeps the layout's.
        if (!TextUtils.isEmpty(data.yield_rate_color)) {
            try {
                // Color.parseColor throws IllegalArgumentException on bad input; the catch lets
                // the row finish binding and leaves both views at their previous colour.
                tvRate.setTextColor(Color.parseColor(data.yield_rate_color));
                tvRateExt.setTextColor(Color.parseColor(data.yield_rate_color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Value and unit are joined with nulls dropped: value "3" with unit "个月" gives "3个月", a
        // null value with unit "天" gives "天", and both null give an empty text.
        tvPeriod.setText((data.period_value == null ? "" : data.period_value) + (data.period_unit == null ? "" : data.period_unit));
        tvPeriodDesc.setText(data.sub_desc);
        tvTitle.setText(data.title);
    }
}
