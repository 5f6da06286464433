/*
 * View contract that a presenter fills through many independent setters: in-transit text, fund
 * name, category, risk, history worth rows, a small target rate and runtime, one
 * FundDynamicApiBean.New item, header factors with a fund code, a chart with its legend, a detail
 * url, function and operation lists, ten-thousand income rows and position funds. The interface
 * fixes no order among these calls.
 */
package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghapibean.FundDynamicApiBean;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;
import java.util.List;

public interface GHFundPositionIView extends GHIViewABActivity {
    void setInTransitStr(String inTransitStr);

    void setFundName(String fundName);

    /**
     * Takes the same element type as GHFundDetailsIView.setHistoryWorth, under a different method
     * name.
     */
    void setFundPositionHistoryWorth(ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> fundPositionHistoryBeen);

    void setCat(String cat);

    void setRisk(String risk);

    /**
     * rate before runtime; both are Strings, so a swap still compiles.
     */
    void setSmallTargetRuntime(String rate, String runtime);

    /**
     * Takes one FundDynamicApiBean.New item, not a list.
     */
    void setFundDynamic(FundDynamicApiBean.New aNew);

    /**
     * Like GHFundDetailsIView.setHeadView, but with a single fund_code String instead of a list.
     */
    void setFundHeadFactors(List<FundPositionApiBean.Factor> factors, String fund_code);

    void setChartLineLegend(ArrayList<LegendBean> legendBeanArrayList);

    void setChartLine(LineData lineData);

    void setFundDetailUrl(String detailUrl);

    void setFunctions(List<FundPositionApiBean.Function> functionList);

    void setTenThousandIncome(ArrayList<TenThousandApiBean.TenThousandItemBean> tenThousandItemBeen);

    /**
     * Same shape as GHFundDetailsIView.setFundButtons, with the same two Strings.
     */
    void setFundButtons(List<FundPositionApiBean.Operation> operations, String fund_name, String risk_ability);

    /**
     * Declared as a List, so any List implementation fits, unlike the ArrayList parameters of the
     * history worth and income setters.
     */
    void setPositionsFunds(List<FundPositionApiBean.PositionFund> positionFundsList);
}
