/*
 * View contract taking a ReinvestDetailBean and a ReinvestConfigBean through two separate calls,
 * in no fixed order.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.application.ghapibean.ReinvestDetailBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface ReinvestDetailIView extends GHIViewABActivity {
    void setInvestData(ReinvestDetailBean recomData);
    void setRecomData(ReinvestConfigBean settingBean);
}
