/*
 * Presenter contract for a single fund purchase screen: initData supplies the parameters, getBank
 * is marked @Background, and getSmsCode requests a code.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundSinglePurchaseIPresenter extends GHIPresenter {
    public void initData(SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean);

    @Background
    public void getBank();

    public void getSmsCode();
}
