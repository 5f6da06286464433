/*
 * Presenter contract for a fund detail screen: it fetches details, a chart line for a duration and
 * the bonus type by fund code, and navigates through goPurse, goChangeBonus and goRedeem.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundDetailsIPresenter extends GHIPresenter {

    @Background
    void getFundDetails(String fundCode);

    @Background
    void getFundChartLine(String fundCode, String graphDuring);

    @Background
    void getFundBonusType(String fundCode);

    /**
     * fundCode is passed as a String, not a number.
     */
    void goPurse(String fundCode);

    void goChangeBonus(String fundCode);

    void goRedeem(double hasFund);

}
