/*
 * View contract for a purchase-finished screen that takes only the content object nested inside
 * SMFundPurchaseFinishApiBean, not the whole bean.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface SMFundPurchaseFinishiview extends GHIViewFragment {


    void setData(SMFundPurchaseFinishApiBean.SMFundPurchaseFinishApiBeanContent content);
}
