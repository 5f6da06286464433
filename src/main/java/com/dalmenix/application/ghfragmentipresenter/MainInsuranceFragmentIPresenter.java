package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface MainInsuranceFragmentIPresenter extends GHIPresenter {
    /**
     * getInsuranceData takes no type or link, unlike InsuranceListFragmentIPresenter.
     */
    @Background
    void getInsuranceData();
}
