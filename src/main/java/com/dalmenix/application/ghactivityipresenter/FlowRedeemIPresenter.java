/*
 * Presenter contract for a flow redemption screen: data is set first, setFlowRedeemNumber previews
 * a quantity, then redeem sends it with a phone number.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbean.FlowRedeemBeanApp;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface FlowRedeemIPresenter extends GHIPresenter {
    void setData(FlowRedeemBeanApp flowRedeemBeanApp);
    void setFlowRedeemNumber(int number);
    @Background
    void redeem(int number,String phone);
}
