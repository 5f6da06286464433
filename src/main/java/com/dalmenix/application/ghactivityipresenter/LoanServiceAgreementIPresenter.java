package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface LoanServiceAgreementIPresenter extends GHIPresenter {

    @Background
    void getAuth(String userName, String identityNumber, String bankCardNo, String phone);
}
