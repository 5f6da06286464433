/*
 * View contract driven by ChooseDatePresenter: it receives the chosen maturity date, annual
 * return, term and its unit, the expected earnings list and the due date, and it toggles the
 * earnings list and the Next button.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghcustomview.EarningsIncomeAdapter;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface ChooseDateIView extends GHIViewABActivity {
    void setPleaseChooseDate(String dateStr);
    void setExpectedAnnualRateOfReturnContent(String strExpectedAnnualRateOfReturnContent);
    void setInvestmentTermContent(String strInvestmentTermContent);
    void setPleaseChooseDateContent(String dateStr);
    void setInvestmentTermContentUnit(String strInvestmentTermContentUnit);
    void isShowExpectedList(boolean isShow);
    void isClickableGoNext(boolean isClickable);
    void setlvEarningsIncome(ArrayList<EarningsIncomeAdapter.EarningsIncomeBean> earningsIncomeBeanList);
    void setDueDate(String strDueTime);
}
