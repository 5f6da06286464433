/*
 * Renders one day of a fund's net-value history: the date, the unit value to four decimals, the
 * daily growth as a signed, colored percentage, and up to two day labels. The host calls init with
 * the row's view to bind the fields, then calls bindData for each bean. On every call, bindData
 * sets the text or visibility of each view, so a recycled row never keeps the previous day's
 * state.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.FundPositionHistoryWortyItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class FundPositionHistoryWorthItem extends GHAdapterItem<FundPositionHistoryWortyItemBean> {
    TextView tvHistoryWorthDateContent;
    TextView tvHistoryWorthUnitContent;
    TextView tvHistoryWorthDailyGainsContent;
    TextView tvHistoryWorthDateLabelDivide;
    TextView tvHistoryWorthDateLabelEx;

    public FundPositionHistoryWorthItem() {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_position_history_worth;
    }

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(FundPositionHistoryWortyItemBean item, int position) {
        String date = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(item.date));
        tvHistoryWorthDateContent.setText(date);//日期

        // The unit value is shown to four decimal places.
        String value = GHStringUtils.DecimalNumberParse(item.nav, 4);
        tvHistoryWorthUnitContent.setText(value);//净值

        double doubleValue = item.growthRate;
        // growthRate is treated as a fraction. Multiplying by 100 turns 0.0123 into about 1.23,
        // which the two-decimal formatting below shows as 1.23.
        doubleValue = doubleValue * 100;
        String pCate = GHStringUtils.DecimalNumberParse("" + doubleValue, 2);
        // Positive growth gets a plus sign, a percent sign and one color. Exactly zero gets
        // neither sign and a grey color. Negative growth gets a third color and takes its minus
        // sign from the formatted number.
        if (doubleValue > 0) {
            tvHistoryWorthDailyGainsContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_da5162));
            tvHistoryWorthDailyGainsContent.setText("+" + pCate + "%");//日涨幅（率）
        } else if (item.growthRate == 0.0) {
            tvHistoryWorthDailyGainsContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_9b9b9b));
            tvHistoryWorthDailyGainsContent.setText(pCate);//日涨幅（率）
        } else {
            tvHistoryWorthDailyGainsContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_55a556));
            tvHistoryWorthDailyGainsContent.setText(pCate + "%");//日涨幅（率）
        }
        // The case with both flags is checked first. Each flag alone shows only its own label, and
        // with neither flag both labels are hidden.
        if (item.is_dividend_day && item.is_ex_day) {
            tvHistoryWorthDateLabelDivide.setVisibility(View.VISIBLE);
            tvHistoryWorthDateLabelEx.setVisibility(View.VISIBLE);
        } else if (item.is_ex_day) {
            tvHistoryWorthDateLabelDivide.setVisibility(View.GONE);
            tvHistoryWorthDateLabelEx.setVisibility(View.VISIBLE);
        } else if (item.is_dividend_day) {
            tvHistoryWorthDateLabelDivide.setVisibility(View.VISIBLE);
            tvHistoryWorthDateLabelEx.setVisibility(View.GONE);
        } else {
            tvHistoryWorthDateLabelDivide.setVisibility(View.GONE);
            tvHistoryWorthDateLabelEx.setVisibility(View.GONE);
        }
    }
}
