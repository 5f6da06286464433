/*
 * View contract that receives the finish details loaded by FundPurchaseFinishPresenter.getDate.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.framework.mvp.GHIView;

public interface FundPurchaseFinishiview extends GHIView {
    void setData(SMFundPurchaseFinishApiBean.SMFundPurchaseFinishApiBeanContent data);
}
