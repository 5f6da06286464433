/*
 * View contract taking an InvestmentManagementApiBean; its getInvestInfo returns void, so it gives
 * callers no data.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.InvestmentManagementApiBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface InvestmentManagementIView extends GHIViewABActivity {
    void setInvestInfo(InvestmentManagementApiBean investmentManagementApiBean);
    void getInvestInfo();
}
