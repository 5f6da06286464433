package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface SmileRegularInvestIView extends GHIViewABActivity {
    void setBankInfo(FundPurchaseItemBean bankInfo);
    /**
     * Fare and rates come as doubles, with the discount as a separate string.
     */
    void setFee(double fare,double rate,double market_rate,String discount);//设置申购费用（手续费 费率 原费率 折扣 ）
    void setDate(String dayName);
}
