package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface InsuranceListFragmentIPresenter extends GHIPresenter {
    /**
     * The get and add calls take the same type and link pair.
     */
    @Background
    void getInsuranceData(int type, String link);

    @Background
    void addInsuranceData(int type, String link);
}
