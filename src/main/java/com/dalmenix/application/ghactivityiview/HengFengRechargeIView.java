package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface HengFengRechargeIView extends GHIViewABActivity {
    void closeLoading();

    void loading();

    /**
     * Takes bank name and account as separate strings, not as a bean.
     */
    void setBankCard(String bank_name, String bank_account);//银行名称 银行卡

    void showLimitDes(String limit_text);
}
