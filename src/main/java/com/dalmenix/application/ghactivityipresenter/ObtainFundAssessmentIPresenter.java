/*
 * Presenter contract with @Background calls for hot funds and for a paged search by query, page
 * number and refresh flag.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ObtainFundAssessmentIPresenter extends GHIPresenter {

    @Background
    void getHotFund();

    @Background
    void searchFund(String query, int page, boolean isRefresh);
}
