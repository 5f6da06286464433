/*
 * Loads the redeem finish data on a background thread and tells the SMFundRedeemFinishiview to
 * show either content with that data, an empty state, or an error.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityiview.SMFundRedeemFinishiview;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundPurchaseFinishIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

/**
 * Function:赎回完成
 */
public class SMFundRedeemFinishPresenter extends GHPresenter<SMFundRedeemFinishiview> implements SMFundPurchaseFinishIPresenter {
    public SMFundRedeemFinishPresenter() {
    }

    @Background
    @Override
    public void getDate() {
        try {

            SMFundPurchaseFinishApiBean purchaseFinishApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFinishTime();
            // A successful response without data counts as empty.
            if (purchaseFinishApiBean.data != null && purchaseFinishApiBean.success) {
                getView().showContent();
                getView().setData(purchaseFinishApiBean.data);
            } else {
                getView().showEmpty();
            }


        } catch (Exception e) {
            // The view shows its error state before the exception is rethrown to the caller.
            getView().showError();
            throw e;
        }

    }


}
