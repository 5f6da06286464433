/*
 * Fetches the wallet tab data on a background thread and gives each fund section to the view. It
 * then reveals the content once the request returns, whether or not the response was usable.
 * Network failures and HTTP failures each run the base class handling first and then show their
 * own error state on the view.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.MineWalletIPresenter;
import com.dalmenix.application.ghactivityiview.MineWalletIView;
import com.dalmenix.application.ghapibean.MineWalletTabApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class MineWalletPresenter extends GHPresenter<MineWalletIView> implements MineWalletIPresenter {

    @Override
    @Background
    public void getMineWalletTab() {
        MineWalletTabApiBean mineWalletTabApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineWalletTab();
        // Only a non-null, successful response that has data fills the tabs. Any other returned
        // response skips straight to showContent, so the tabs stay empty.
        if (mineWalletTabApiBean != null && mineWalletTabApiBean.success &&mineWalletTabApiBean.data != null){
            // The cash treasure tab receives all three fund figures, while the money fund and sxb
            // tabs each receive only their own.
            getView().showCashTreasureTab(mineWalletTabApiBean.data.super_cash_fund,mineWalletTabApiBean.data.money_fund,mineWalletTabApiBean.data.sxb);
            getView().showMoneyFundTab(mineWalletTabApiBean.data.money_fund);
            getView().showSxbTab(mineWalletTabApiBean.data.sxb);
        }
        getView().showContent();
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        getView().showError();
    }
}
