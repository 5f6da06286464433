/*
 * Presenter contract with three @Background fetches: product detail, a seven-day income graph, and
 * a graph chosen by type and during strings.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface CashTreasureProductDescriptionActivityIPresenter extends GHIPresenter {

    @Background
    void getProductDetail();

    @Background
    void getSuperCashFundSevenDayIncomeGraph();

    @Background
    void getSuperCashFundGraph(String graphType, String graphDuring);
}
