/*
 * Shows one daily yield row: a date, the per-10k yield and the seven-day rate. day is parsed by
 * getDateForISO8601 and formatted by getStringForMediuTwoYear before display, and both rates are
 * shown as the bean's strings without reformatting.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.TenThousandIncomeItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class TenThousandIncomeItem extends GHAdapterItem<TenThousandIncomeItemBean> {
    @InjectView(R.id.tv_date_content) TextView tvDateContent;               //日期内容
    @InjectView(R.id.tv_ten_thousand_income_content) TextView tvTenThousandIncomeContent;           //万元收益
    @InjectView(R.id.tv_seven_day_income_content) TextView tvSevenDayIncomeContent;         //七日收益
    private TenThousandIncomeItemBean mItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.ten_thousand_income_item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(TenThousandIncomeItemBean itemBean, int pos) {
        mItemBean = itemBean;
        String specialStringForYearBeforeMonth = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(itemBean.day));
        tvDateContent.setText(specialStringForYearBeforeMonth);
        tvTenThousandIncomeContent.setText(itemBean.yield_10k);
        // A null seven-day rate is skipped, so the view keeps whatever text it had before.
        if (itemBean.apr_7day != null) {
            tvSevenDayIncomeContent.setText(itemBean.apr_7day);
        }
    }
}
