package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface HengFengWithdrawsIView extends GHIViewABActivity {
    void setBankCard(String bankInfo);
    
    void setMinAmount(double minAmount);//设置最小出款金额
    
    void setAvailAmount(double availAmount);//设置可出款金额
    
    /**
     * freeCount is an int, while the standard fee is a double.
     */
    void setWithdrawFeeTxt(int freeCount, double feeByStandard);//设置出款费用
}
