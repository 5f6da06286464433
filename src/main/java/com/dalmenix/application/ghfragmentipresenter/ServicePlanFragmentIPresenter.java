/*
 * getServicePlan, getServicePlanDetail and getServicePlanCount carry @Background, and the detail
 * call takes a plan id; myPlan and UnMyPlan are unannotated.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ServicePlanFragmentIPresenter extends GHIPresenter {
    @Background
    void getServicePlan();
    void myPlan();
    void UnMyPlan();
    @Background
    void getServicePlanDetail(String planId);
    @Background
    void getServicePlanCount();
}
