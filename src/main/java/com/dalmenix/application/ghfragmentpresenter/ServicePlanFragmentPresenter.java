/*
 * Loads the user's service plan and drives navigation from it. getServicePlan asks for the plan
 * index and, when that carries a positive id, fetches the plan's detail; otherwise it falls back
 * to the plan count. The detail and count responses are kept in fields so that the tap handlers
 * myPlan and UnMyPlan can read their index_url. Each handler does nothing until its matching
 * request has stored a response with data. The three fetch methods are marked @Background, while
 * the two handlers are not.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghapibean.ServicePlanBookCountApiBean;
import com.dalmenix.application.ghapibean.ServicePlanBookDetailApiBean;
import com.dalmenix.application.ghapibean.ServicePlanBookIndexApiBean;
import com.dalmenix.application.ghbean.ServicePlanBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.ServicePlanFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.ServicePlanFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class ServicePlanFragmentPresenter extends GHPresenter<ServicePlanFragmentIView> implements ServicePlanFragmentIPresenter {

    /**
     * Last count response, read by UnMyPlan; it stays null until getServicePlanCount receives a
     * response.
     */
    private ServicePlanBookCountApiBean servicePlanBookCountApiBean;
    /**
     * Last detail response, read by myPlan; it stays null until getServicePlanDetail receives a
     * response.
     */
    private ServicePlanBookDetailApiBean servicePlanBookDetailApiBean;

    @Override
    @Background
    public void getServicePlan() {
        ServicePlanBookIndexApiBean servicePlanBookIndexApiBean = GHHttpHepler.getInstance()
                .getHttpIServiceForLoginOrLogout().getServicePlanIndex();
        // A null response or null data is handled the same as having no plan, so the count is
        // requested instead.
        if(servicePlanBookIndexApiBean!=null && servicePlanBookIndexApiBean.getData()!=null){
            // An id of zero or below counts as no plan; for example, id 12 leads to a detail
            // request for "12".
            if(servicePlanBookIndexApiBean.getData().getId() >0){
                getServicePlanDetail(servicePlanBookIndexApiBean.getData().getId()+"");
            }else{
                getServicePlanCount();
            }
        }else{
            getServicePlanCount();
        }
    }

    @Override
    @Background
    public void getServicePlanCount() {
        servicePlanBookCountApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getServicePlanCount();
        if(servicePlanBookCountApiBean!=null && servicePlanBookCountApiBean.getData()!=null){
            // The count is sent as a string, so 5 becomes "5"; nothing reaches the view when the
            // response or its data is null.
            getView().setServicePlanCount(servicePlanBookCountApiBean.getData().getCount()+"");
        }
    }

    @Override
    @Background
    public void getServicePlanDetail(String id) {
        servicePlanBookDetailApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getServicePlanDetail(id);
        if(servicePlanBookDetailApiBean!=null && servicePlanBookDetailApiBean.getData()!=null){
            ServicePlanBean servicePlanBean =new ServicePlanBean();
            servicePlanBean.action_count = servicePlanBookDetailApiBean.getData().getAction_count()+"";
            // The text fields come from the nested diagnosis object, and numbers are turned into
            // strings by appending an empty string.
            servicePlanBean.app_intro = servicePlanBookDetailApiBean.getData().getDiagnosis().getApp_intro();
            servicePlanBean.freedom = servicePlanBookDetailApiBean.getData().getDiagnosis().getFreedom()+"";
            servicePlanBean.is_expired = servicePlanBookDetailApiBean.getData().isIs_expired();
            servicePlanBean.stage = servicePlanBookDetailApiBean.getData().getDiagnosis().getStage();
            servicePlanBean.title = servicePlanBookDetailApiBean.getData().getDiagnosis().getTitle();
            getView().setServicePlanDetail(servicePlanBean);
        }
    }

    @Override
    public void myPlan() {
        // A tap made before getServicePlanDetail has stored a response opens nothing.
        if(servicePlanBookDetailApiBean!=null && servicePlanBookDetailApiBean.getData()!=null) {
            GHGoActivityUtils.goWebActivity(servicePlanBookDetailApiBean.getData().getIndex_url(), "");
        }
    }

    @Override
    public void UnMyPlan() {
        if(servicePlanBookCountApiBean!=null && servicePlanBookCountApiBean.getData()!=null) {
            // Logged-in users go straight to the page. Others are sent to the login or register
            // screen with the URL in the bundle under the WebForParameterActivity.URL key.
            if(LocalContantsConfig.getIntance().isLogn){
                GHGoActivityUtils.goWebActivity(servicePlanBookCountApiBean.getData().getIndex_url(), "");
            }else{
                Bundle bundle = new Bundle();
                bundle.putString(WebForParameterActivity.URL,servicePlanBookCountApiBean.getData().getIndex_url());
                getView().intent2Activity(LoginOrRegisteredActivity.class, bundle);
            }

        }
    }
}
