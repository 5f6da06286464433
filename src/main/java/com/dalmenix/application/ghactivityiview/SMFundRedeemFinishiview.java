/*
 * View contract for a redemption finish screen that receives the same finish content type used for
 * purchases.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SMFundRedeemFinishiview extends GHIViewActivity {
    void setData(SMFundPurchaseFinishApiBean.SMFundPurchaseFinishApiBeanContent data);
}
