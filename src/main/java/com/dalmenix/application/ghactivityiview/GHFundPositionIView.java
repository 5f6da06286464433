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

    void setFundPositionHistoryWorth(ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> fundPositionHistoryBeen);

    void setCat(String cat);

    void setRisk(String risk);

    /**
     * start before end; both are Strings, so reversed dates still compile.
     */
    void setSmallTargetRuntime(String start, String end);

    void setFundDynamic(FundDynamicApiBean.New aNew);

    /**
     * Like GHFundDetailsIView.setHeadView, but with a single time String instead of a list.
     */
    void setFundHeadFactors(List<FundPositionApiBean.Factor> factors, String time);

    void setChartLineLegend(ArrayList<LegendBean> legendBeanArrayList);

    void setChartLine(LineData lineData);

    void setFundDetailUrl(String detailUrl);

    void setFunctions(List<FundPositionApiBean.Function> functionList);

    void setTenThousandIncome(ArrayList<TenThousandApiBean.TenThousandItemBean> tenThousandItemBeen);

    /**
     * Same shape as GHFundDetailsIView.setFundButtons, where the two Strings are named bt1 and
     * bt2.
     */
    void setFundButtons(List<FundPositionApiBean.Operation> operations, String id, String id1);

    void setPositionsFunds(List<FundPositionApiBean.PositionFund> positionFundsList);
}
