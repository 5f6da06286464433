package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ModifyPhoneIPresenter  extends GHIPresenter {
    @Background
    void getVerificationCode(String phoneNum);
    /**
     * bind's three Strings go phone, SMS code, password, and a swap still compiles.
     */
    @Background
    void bind(String phone, String smsCode, String password);
}
