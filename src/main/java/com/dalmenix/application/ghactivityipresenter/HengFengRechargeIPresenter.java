package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengRechargeIPresenter extends GHIPresenter {

    @Background
    void reChargeLimit();

    @Background
    void getReChargeBank();

    @Background
    void goReChargeSms(String account);

    /**
     * Takes only the SMS code; the account is passed earlier, to goReChargeSms.
     */
    @Background
    void confirmOrder(String smsCode);

}
