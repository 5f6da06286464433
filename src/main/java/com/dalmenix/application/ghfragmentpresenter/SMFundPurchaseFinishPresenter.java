/*
 * Fetches the purchase completion data and shows it, the empty state when data is missing or the
 * call failed, or the error state when the request throws.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundPurchaseFinishIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundPurchaseFinishiview;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class SMFundPurchaseFinishPresenter extends GHPresenter<SMFundPurchaseFinishiview> implements SMFundPurchaseFinishIPresenter {
    @Override
    @Background
    public void getDate() {
        try {
            SMFundPurchaseFinishApiBean finishTime = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFinishTime();
            // finishTime is dereferenced directly, so a null response throws and goes to the catch
            // block.
            if (null != finishTime.data && finishTime.success) {
                getView().showContent();
                getView().setData(finishTime.data);
                return;
            }
            getView().showEmpty();
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
