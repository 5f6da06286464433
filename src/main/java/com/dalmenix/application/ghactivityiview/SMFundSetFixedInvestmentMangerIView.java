package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.FundPurchaseItemBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SMFundSetFixedInvestmentMangerIView extends GHIViewActivity {
    void setBankInfo(FundPurchaseItemBean bankInfo);
    void setData(ScheduleInfoApiBean.ScheduleInfoApiBeanContent data);
    /**
     * failureByStandard is an int, unlike the fee and minimum doubles before it.
     */
    void setFee(double feeByStandard,double limitByStandard,int failureByStandard);//设置申购费用（手续费 最低申购金额 ）
}
