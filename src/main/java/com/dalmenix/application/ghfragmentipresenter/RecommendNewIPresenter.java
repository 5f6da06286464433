package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.application.ghapibean.MofzpyProfile;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RecommendNewIPresenter extends GHIPresenter {
    @Background
    void getBannerData();
    @Background
    void getNotify();
    @Background
    void getTabCategory();
    /**
     * The tab list is looked up by an int page.
     */
    @Background
    void getTabList(int page);
    /**
     * getPayUrl takes a profile bean plus a return URL string.
     */
    @Background
    void getPayUrl(MofzpyProfile profile, String returnUrl);
    @Background
    void getAdverts(String position);
}
