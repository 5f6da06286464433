/*
 * View contract for a fund screen that a presenter fills through separate setters: header factors,
 * function and operation lists from FundPositionApiBean, a performance rank, purchase timing
 * Strings, a line chart and its legend, ten-thousand income rows, history worth rows and the fund
 * name. Seven of its eleven methods have the same name and signature as in GHFundPositionIView,
 * and nothing here fixes an order among the calls.
 */
package com.dalmenix.application.ghactivityiview;

import com.github.mikephil.charting.data.LineData;
import com.dalmenix.application.ghapibean.FundPositionApiBean;
import com.dalmenix.application.ghapibean.FundPositionHistoryWortyApiBean;
import com.dalmenix.application.ghapibean.PerformanRankingApiBean;
import com.dalmenix.application.ghapibean.TenThousandApiBean;
import com.dalmenix.application.ghbean.LegendBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;
import java.util.List;

public interface GHFundDetailsIView extends GHIViewABActivity {
    /**
     * The factor list and fenList are independent parameters, and the signature does not tie their
     * lengths together.
     */
    void setHeadView(List<FundPositionApiBean.Factor> factors, List<String> fenList);

    void setCat(String cat);

    void setFunctions(List<FundPositionApiBean.Function> functionList);

    /**
     * Takes the nested content bean of PerformanRankingApiBean, not the outer bean.
     */
    void setPerformanceRank(PerformanRankingApiBean.PerformanRankingApiBeanContent rank);

    /**
     * Four Strings in order rules url, fee, start date, benefit date; swaps still compile.
     */
    void setPurchaseProgress(String trade_rules_url, String feeValue,
                             String startDate, String benefitDate);

    /**
     * Chart data and legend arrive through separate calls, so either may come first.
     */
    void setChartLine(LineData lineData);

    void setChartLineLegend(ArrayList<LegendBean> legendBeanArrayList);

    /**
     * fund_name and risk_ability follow the operations list, as in GHFundPositionIView.
     */
    void setFundButtons(List<FundPositionApiBean.Operation> operations, String fund_name, String risk_ability);

    void setTenThousandIncome(ArrayList<TenThousandApiBean.TenThousandItemBean> tenThousandItemBeen);

    /**
     * Takes the same element type as GHFundPositionIView.setFundPositionHistoryWorth, under a
     * different method name.
     */
    void setHistoryWorth(ArrayList<FundPositionHistoryWortyApiBean.FundPositionHistoryBean> fundPositionHistoryBeanArrayList);

    void setFundName(String fundName);
}
