package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengWithdrawsIPresenter extends GHIPresenter {

    void clearError();

    @Background
    void getMineWithdraw();

    void getHengFengBankCard();

    /**
     * The amount comes before the fee; both are Strings.
     */
    @Background
    void withdraw(String amount, String fee);

}
