/*
 * Presenter contract for a redemption screen: initData takes the activity's bean, getBank is
 * marked @Background, and goRedeem submits the entered shares.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghactivity.SMFundRedeemActivity;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SMFundRedeemIPresenter extends GHIPresenter {
    public void initData(SMFundRedeemActivity.SMFundRedeemActivityBean smFundRedeemActivityBean);

    @Background
    public void getBank();

    public void goRedeem(String shares);
}
