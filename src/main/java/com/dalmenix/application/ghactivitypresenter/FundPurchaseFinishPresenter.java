/*
 * Loads the purchase-finished details: initData stores the purchase parameters, and getDate
 * requests the finish time for their code and switches the view between content, empty and error
 * states. initData must come first, since getDate reads its code.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.FundPurchaseFinishIPresenter;
import com.dalmenix.application.ghactivityiview.FundPurchaseFinishiview;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class FundPurchaseFinishPresenter extends GHPresenter<FundPurchaseFinishiview> implements FundPurchaseFinishIPresenter {
    SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean;

    @Override
    public void initData(SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean) {
        this.smFundSinglePurchaseParmBean = smFundSinglePurchaseParmBean;
    }

    @Override
    @Background
    public void getDate() {
        // A response without data or without success shows the empty state; any exception shows
        // the error state and is then rethrown to the caller.
        try{
            SMFundPurchaseFinishApiBean smFundPurchaseFinishApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundFinishTime(smFundSinglePurchaseParmBean.code);
            if(smFundPurchaseFinishApiBean.data != null && smFundPurchaseFinishApiBean.success){
                getView().showContent();
                getView().setData(smFundPurchaseFinishApiBean.data);
            }else{
                getView().showEmpty();
            }
        }catch(Exception e){
            getView().showError();
            throw e;
        }
    }
}
