/*
 * View contract for a service plan screen. Details arrive as a ServicePlanBean and the count
 * arrives separately as a string.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.ServicePlanBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ServicePlanFragmentIView extends GHIViewFragment{

    void setServicePlanDetail(ServicePlanBean servicePlanBean);

    void setServicePlanCount(String count);

}
