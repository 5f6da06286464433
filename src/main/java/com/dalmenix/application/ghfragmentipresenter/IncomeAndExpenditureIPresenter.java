package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface IncomeAndExpenditureIPresenter extends GHIPresenter {
    void goIncomeAndExpenditure(int position);
    /**
     * setData and addData are keyed by a deal type string rather than by a page.
     */
    @Background
    void setData(String dealType);
    @Background
    void addData(String dealType);
}
