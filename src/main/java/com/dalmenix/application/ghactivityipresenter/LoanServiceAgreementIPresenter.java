/*
 * Presenter contract with one @Background call taking a start date, end date, max amount and code,
 * all as strings.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface LoanServiceAgreementIPresenter extends GHIPresenter {

    @Background
    void getAuth(String startDate, String endDate, String maxAmount, String code);
}
