package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghbean.BankSelectBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundSetFixedInvestmentIPresenter extends GHIPresenter {
    @Background
    void getScheduleInfo();
    /**
     * confirm takes the selected bank bean and the amount, and it is unmarked.
     */
    void confirm(BankSelectBean bankSelectBean, String money);
}
