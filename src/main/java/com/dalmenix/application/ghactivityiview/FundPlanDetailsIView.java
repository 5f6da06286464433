/*
 * View contract that a presenter fills piece by piece: a title and its background, a line chart
 * with its legend list, rate factors and operations from SuperFundDetailsBean, strategy and risk
 * text, and FundInvestBean rows.
 */
package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghapibean.FundInvestApiBean;
import com.dalmenix.application.ghapibean.SuperFundDetailsBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

import java.util.ArrayList;
import java.util.List;

public interface FundPlanDetailsIView extends GHIViewActivity {
    void setTitileBg(int res);
    void setActivityTitle(String title);
    void setChartView(LineData lineData, ArrayList<LegendBean> list);
    void setRate(List<SuperFundDetailsBean.Factor> factors);
    void setStrategy(String strategy);
    void setBottonList(List<SuperFundDetailsBean.Operation> operations);
    /**
     * risk comes before riskInformation, and both are Strings, so a swap still compiles.
     */
    void setRiskInformation(String risk, String riskInformation);
    void setRiskAbility(String ability);
    void setConfigurationDetails(ArrayList<FundInvestApiBean.FundInvestBean> list);
}
