package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface InsuranceListFragmentIPresenter extends GHIPresenter {
    /**
     * The get and add calls take the same memberId and insuranceType pair.
     */
    @Background
    void getInsuranceData(int memberId, String insuranceType);

    @Background
    void addInsuranceData(int memberId, String insuranceType);
}
