package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SmallTargetDetailActivityIPresenter extends GHIPresenter {
    /**
     * Takes id before area_name; both are Strings, so swapping them still compiles.
     */
    @Background
    void getSmallTargetDetail(String id, String area_name);
}
