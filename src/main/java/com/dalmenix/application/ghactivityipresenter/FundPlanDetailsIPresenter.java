/*
 * Presenter contract for a fund plan: @Background calls load configuration details by fund code,
 * chart lines by fof code, and the plan by fof code and source; the navigation-style calls and
 * getOpenInfo are unannotated.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundPlanDetailsIPresenter extends GHIPresenter {

    @Background
    void getConfigurationDetails(String fundCode);

    @Background
    void getChartLine(String fofCode, boolean isLossGraph, String time);

    void goDetailsChart();

    void goStrategy();

    OpenInfo getOpenInfo();

    @Background
    void getFundPlan(String fofCode, String source);

    void goNext();

    void goFag();
}
