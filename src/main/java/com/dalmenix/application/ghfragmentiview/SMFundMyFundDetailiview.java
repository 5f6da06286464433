/*
 * View contract for a recycler-based fund detail screen that receives a prepared header bean, the
 * failed-deal part of the detail API response, and the content of a schedule info response for the
 * manager section.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.SMFundMyFundDetailApiBean;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.SMFundMyFundDetailHeaderBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface SMFundMyFundDetailiview extends GHIViewRecycleFragment {
    void setMyDetailHeader(SMFundMyFundDetailHeaderBean bean);

    void setDealInfoFailed(SMFundMyFundDetailApiBean.SMFundMyFundDetailApiBeanContent.DealsFailedBean dealsFailedBean);

    void setMangerInfo(ScheduleInfoApiBean.ScheduleInfoApiBeanContent scheduleInfo);
}
