/*
 * Presenter contract of unannotated calls keyed by fund code; the chart-line call adds a duration
 * plus two flags, isNav and is7Day.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHFundPositionIPresenter extends GHIPresenter {
    void getFundChartLine(String fundCode, String duration, boolean isNav, boolean is7Day);

    void getMineFund(String fundCode);

    void getTenThousandIncome(String fundCode);

    void getFundDynamic(String fundCode);

    void getFundPositionHistoryWorth(String fundCode);
}
