/*
 * Presenter contract of unannotated fund-detail fetches, each keyed by fund code; the detail call
 * also takes a source, and the chart line takes a during string and a 7-day flag.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHFundDetailsIPresenter extends GHIPresenter {
    void getGHFundDetail(String fundCode, String source);

    void getFundChartLine(String fundCode, String during, boolean is7DayYield);

    void getPerformanceRank(String fundCode);

    void getHistoryWorth(String fundCode);

    void getTenThousandIncome(String fundCode);
}
