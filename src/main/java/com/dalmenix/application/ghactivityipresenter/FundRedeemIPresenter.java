/*
 * Presenter contract for a fund redemption screen: initData takes the activity's bean, getBank is
 * marked @Background, and goRedeem submits a redemption for a fund code.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghactivity.FundRedeemActivity;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FundRedeemIPresenter extends GHIPresenter {
    public void initData(FundRedeemActivity.FundRedeemActivityBean fundRedeemActivityBean);

    @Background
    public void getBank();

    public void goRedeem(String fundCode);
}
