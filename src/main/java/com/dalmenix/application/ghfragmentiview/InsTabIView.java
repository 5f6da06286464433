/*
 * View contract for a pull-down list tab that the presenter fills in pieces. The insurance bean,
 * service, banners, categories and special items each arrive through their own setter.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.InsuranceApiBean;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

import java.util.ArrayList;
import java.util.List;

public interface InsTabIView extends GHIViewPullDownRecycleListFragment {

    void setInsuranceBean(InsuranceApiBean.InsuranceBean insuranceBean);

    void setService(InsuranceApiBean.InsuranceBean.Service service);

    /**
     * Unlike noShowSpecial, this takes a boolean, so the same call can toggle the section either
     * way.
     */
    void noShowRecommand(boolean noShow);

    /**
     * Banners must be an ArrayList, while the category and special setters accept any List.
     */
    void setbannerData(ArrayList<InsuranceApiBean.InsuranceBean.InsuranceBannerBean> banners);

    void setCategoryData(List<InsCateGroyBean> categories);

    void noShowSpecial();

    void setSpecialData(List<InsCateGroyBean> secials);
}
