package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RecommendIPresenter extends GHIPresenter {
    @Background
    void getRecommendProduct();
    @Background
    void getNotify();
    @Background
    void getRecommendPlan();
    @Background
    void getBannerData();
    /**
     * getMineAsset and getToolbar are the only methods without the Background marker.
     */
    void getMineAsset();
    @Background
    void getRecommendcard();
    /**
     * setIgnore takes an id and a kind, both as Strings.
     */
    @Background
    void setIgnore(String id, String kind);
    @Background
    void getFlowCard();
    @Background
    void getAdverts(String position);
    void getToolbar();
}
