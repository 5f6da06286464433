package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengBankOpenAccountIPresenter extends GHIPresenter {

    /**
     * Four Strings in a fixed order; swapping two of them still compiles.
     */
    @Background
    void openAccount(String bankId, String password, String repeat_password, String verificationCode);

    void initBankLimit(double limit);

    @Background
    void getBankCardList();

    /**
     * smsCode and getVerificationCode both take the bank card id, then the phone number.
     */
    @Background
    void smsCode(String bankId, String phone);

    @Background
    void getVerificationCode(String bankId, String phone);

}
