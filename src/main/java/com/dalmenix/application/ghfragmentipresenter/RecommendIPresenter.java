/*
 * Ten presenter calls, all carrying @Background except getMineAsset and getToolbar. Only setIgnore
 * and getAdverts take arguments: setIgnore takes a kind and a card id, and getAdverts takes a
 * position string.
 */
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
    void getMineAsset();
    @Background
    void getRecommendcard();
    /**
     * setIgnore takes a kind and a card id, both as Strings.
     */
    @Background
    void setIgnore(String kind, String card_id);
    @Background
    void getFlowCard();
    @Background
    void getAdverts(String position);
    void getToolbar();
}
