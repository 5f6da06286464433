/*
 * Presenter contract for a fund purchase screen: initData supplies the purchase parameters, three
 * @Background calls load bank and fee information, and getSmsCode takes the entered amount.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FundPurchaseParmBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundPurchaseIPresenter extends GHIPresenter {
    @Background
    void getBank();
    @Background
    public void getFee();
    @Background
    public void getFundFee();
    void getSmsCode(String amount);
    void initData(FundPurchaseParmBean fundPurchaseParmBean);
}
