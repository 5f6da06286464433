package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface HengFengRechargeIView extends GHIViewABActivity {
    void closeLoading();

    void loading();

    /**
     * Takes bank name and limit as separate strings, not as a bean.
     */
    void setBankCard(String bank_name, String limit);//银行名称 限额

    void showLimitDes(String limit_text);
}
