package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SMFundSetFixedInvestmentMangerIView extends GHIViewActivity {
    void setBankInfo(FundPurchaseItemBean bankInfo);
    void setData(ScheduleInfoApiBean.ScheduleInfoApiBeanContent data);
    /**
     * discount is an int, unlike the two rate doubles before it.
     */
    void setFee(double rate,double market_rate,int discount);//设置申购费用（费率 原费率 折扣 ）
}
