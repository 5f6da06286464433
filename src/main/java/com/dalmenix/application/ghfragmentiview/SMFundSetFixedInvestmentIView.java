/*
 * View contract for fixed-investment setup, filled from the content object nested in
 * ScheduleInfoApiBean rather than the whole bean.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface SMFundSetFixedInvestmentIView extends GHIViewFragment {


    void setData(ScheduleInfoApiBean.ScheduleInfoApiBeanContent content);
}
