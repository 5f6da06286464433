package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengFindPasswordPhoneIPresenter extends GHIPresenter {

    /**
     * Takes no arguments; goNext needs the voucher code and the received code.
     */
    @Background
    void getVerificationCode();

    @Background
    void goNext(String voucher_code, String verificationCode);

}
