/*
 * Fills one ranking row from a PerformanceRankItemBean with a name, a change text coloured by the
 * sign of yield_data, and a rank. yield_data decides both the colour and whether the rank is
 * shown. The change text itself comes from the separate text field.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.PerformanceRankItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class PerformanceRankItem extends GHAdapterItem<PerformanceRankItemBean> {
    @InjectView(R.id.tv_ranking_time)
    TextView tvRankingTime;
    @InjectView(R.id.tv_ranking_rise_fall)
    TextView tvRankingRiseFall;
    @InjectView(R.id.tv_ranking_grade)
    TextView tvRankingGrade;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(PerformanceRankItemBean performanceRankItemBean, int position) {
        tvRankingTime.setText(performanceRankItemBean.name);
        // Empty or null yield_data gives the text_d0d0d0 colour. Otherwise the value is parsed:
        // "0" or "1.5" takes bg_da5162, "-0.3" takes text_82BB4E, and non-numeric text throws
        // NumberFormatException.
        if(StringUtils.isNotEmpty(performanceRankItemBean.yield_data)){
            if (Double.parseDouble(performanceRankItemBean.yield_data) >= 0) {
                tvRankingRiseFall.setTextColor(GHHelper.getColor(R.color.bg_da5162));
            } else {
                tvRankingRiseFall.setTextColor(GHHelper.getColor(R.color.text_82BB4E));
            }
        } else {
            tvRankingRiseFall.setTextColor(GHHelper.getColor(R.color.text_d0d0d0));
        }
        // The rank is replaced by "--" whenever yield_data is missing, even if rank itself is set.
        if(StringUtils.isNotEmpty(performanceRankItemBean.yield_data)){
            tvRankingGrade.setText(performanceRankItemBean.rank);
        } else {
            tvRankingGrade.setText("--");
        }
        // This is checked independently of yield_data, so a row can show a coloured "--" or a grey
        // real text.
        if(StringUtils.isNotEmpty(performanceRankItemBean.text)){
            tvRankingRiseFall.setText(performanceRankItemBean.text);
        } else {
            tvRankingRiseFall.setText("--");
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_fund_ranking;
    }
}
