package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface SmileRegularInvestIView extends GHIViewABActivity {
    void setBankInfo(FundPurchaseItemBean bankInfo);
    /**
     * Minimums come as doubles, with their unit as a separate string.
     */
    void setFee(double feeByStandard,double minFund,double minAdd,String unit);//设置申购费用（手续费 最低申购金额 ）
    void setDate(String dayName);
}
