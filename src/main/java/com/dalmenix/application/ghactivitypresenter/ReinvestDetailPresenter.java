/*
 * Loads data for a reinvestment detail screen from two logged-in endpoints, each passing its
 * result to the view. getReinvestRecomData sends the deal id under deal_id to get the
 * recommendation settings, while getReinvestData passes the id directly to fetch the detail.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.ReinvestDetailIPresenter;
import com.dalmenix.application.ghactivityiview.ReinvestDetailIView;
import com.dalmenix.application.ghapibean.ReinvestConfigBean;
import com.dalmenix.application.ghapibean.ReinvestDetailBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class ReinvestDetailPresenter extends GHPresenter<ReinvestDetailIView> implements ReinvestDetailIPresenter {

    @Background
    @Override
    public void getReinvestRecomData(String dealId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deal_id", dealId);
        ReinvestConfigBean reinvestConfigBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getUpgradeRecommend(map);
        if (reinvestConfigBean != null && reinvestConfigBean.success) {
            getView().setRecomData(reinvestConfigBean.data);
        }
    }

    @Background
    @Override
    public void getReinvestData(String dealId) {
        ReinvestDetailBean reinvestDetailBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReinvestDetail(dealId);
        // showContent runs before the success check, so the content state appears even when the
        // reply is null or unsuccessful; only setInvestData depends on success.
        getView().showContent();
        if (reinvestDetailBean != null && reinvestDetailBean.success) {
            getView().setInvestData(reinvestDetailBean.data);
        }
    }
}
