package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengBankOpenAccountIPresenter extends GHIPresenter {

    /**
     * Four Strings in a fixed order; swapping two of them still compiles.
     */
    @Background
    void openAccount(String userName, String userIdentity, String bankCard, String bankPhoneNumber);

    void initBankLimit(double limit);

    @Background
    void getBankCardList();

    /**
     * smsCode takes a phone number, while getVerificationCode takes a bank card id.
     */
    @Background
    void smsCode(String phone, String partnerCode);

    @Background
    void getVerificationCode(String bankCardId, String partnerCode);

}
