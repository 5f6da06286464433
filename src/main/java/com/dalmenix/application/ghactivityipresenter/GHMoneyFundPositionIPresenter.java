package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

/**
 * This is one unannotated method that takes the fund code and duration as strings.
 */
public interface GHMoneyFundPositionIPresenter extends GHIPresenter {
    void getFundChartLine(String fundCode, String duration);
}
