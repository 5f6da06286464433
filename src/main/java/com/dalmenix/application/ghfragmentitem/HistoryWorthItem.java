/*
 * Shows one history row from a HistoryWortyItemBean: the date, two values at four decimal places
 * and the daily growth as a signed, coloured percentage. init binds the views through ButterKnife
 * and must come before bindData.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.HistoryWortyItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class HistoryWorthItem extends GHAdapterItem<HistoryWortyItemBean> {
    TextView tvHistoryWorthDateContent;
    TextView tvHistoryWorthUnitContent;
    TextView tvHistoryWorthAccumulatedNetContent;
    TextView tvHistoryWorthDailyGainsContent;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(HistoryWortyItemBean bean, int position) {
        // The raw date string is parsed with getDateForISO8601 and then reformatted for display
        // with getStringForMediuTwoYear.
        String lDate = GHStringUtils.getStringForMediuTwoYear(GHStringUtils.getDateForISO8601(bean.date));
        tvHistoryWorthDateContent.setText(lDate);
        tvHistoryWorthUnitContent.setText(GHStringUtils.DecimalNumberParse(bean.nav, 4));
        tvHistoryWorthAccumulatedNetContent.setText(GHStringUtils.DecimalNumberParse(bean.ncv, 4));
        // growthRate is multiplied by 100, so 0.0123 becomes about 1.23 and shows as "+", its
        // two-place form and "%" in text_da5162. Exactly zero shows the two-place form alone,
        // without a percent sign, in text_9b9b9b. Negative values get "%" but no added sign, in
        // text_55a556.
        double gr = bean.growthRate * 100;
        String t = GHStringUtils.DecimalNumberParse(gr + "", 2);
        if (gr > 0) {
            tvHistoryWorthDailyGainsContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_da5162));
            tvHistoryWorthDailyGainsContent.setText("+" + t + "%");
        } else if (bean.growthRate == 0) {
            tvHistoryWorthDailyGainsContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_9b9b9b));
            tvHistoryWorthDailyGainsContent.setText(t);
        } else {
            tvHistoryWorthDailyGainsContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.text_55a556));
            tvHistoryWorthDailyGainsContent.setText(t + "%");
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_history_worth;
    }
}
