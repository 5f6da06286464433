/*
 * Loads the purchase finish times for the success screen: on a successful response with data it
 * shows the content with the current time and the confirm date, and otherwise it shows the empty
 * state.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.PayPurseSuccessFullIPresenter;
import com.dalmenix.application.ghactivityiview.PayPurseSuccessfullIView;
import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

/**
 * 支付成功
 */

public class PayPurseSuccessFullPresenter extends GHPresenter<PayPurseSuccessfullIView> implements PayPurseSuccessFullIPresenter {
    @Background
    @Override
    public void getDate() {

        try {     SMFundPurchaseFinishApiBean smFundPurchaseFinishApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFinishTime();

            if (smFundPurchaseFinishApiBean.data != null && smFundPurchaseFinishApiBean.success) {
                getView().showContent();
                getView().setData(smFundPurchaseFinishApiBean.data.current_time, smFundPurchaseFinishApiBean.data.confirm_date);
            } else
                getView().showEmpty();
        }catch (Exception e){
            // Shows the error state, then rethrows so the exception still reaches whatever called
            // this method.
            getView().showError();
            throw  e;
        }
    }
}
