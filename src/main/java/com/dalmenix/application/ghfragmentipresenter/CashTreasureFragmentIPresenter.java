package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface CashTreasureFragmentIPresenter extends GHIPresenter {
    /**
     * The graph is given by its type and duration strings. The two history graph calls take no
     * range.
     */
    @Background
    void getSuperCashFundGraph(String graph_type, String duration);

    @Background
    void getMinePurseAsset();

    @Background
    void getProductDetail();

    //获取七日年化历史数据
    @Background
    void getSuperCashFundSevenDayIncomeGraph();

    //获取万份收益历史数据
    @Background
    void getSuperCashFundTenThousandIncomeGraph();

    String getFundCode();

    void goCashTreasureSave(String action, String type);
}
