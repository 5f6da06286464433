package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface GHFundDetailsIPresenter extends GHIPresenter {
    void getGHFundDetail(String fundCode, String taId);

    void getFundChartLine(String fundCode, String firstState, boolean isRed);

    void getPerformanceRank(String fundCode);

    void getHistoryWorth(String fundCode);

    void getTenThousandIncome(String fundCode);
}
