/*
 * Presenter contract for a recharge flow: it loads the limit and the recharge bank, requests an
 * SMS step for an amount and confirms an order for an amount.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengRechargeIPresenter extends GHIPresenter {

    @Background
    void reChargeLimit();

    @Background
    void getReChargeBank();

    @Background
    void goReChargeSms(String amount);

    /**
     * Takes only the amount, as goReChargeSms does.
     */
    @Background
    void confirmOrder(String amount);

}
