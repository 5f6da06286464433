/*
 * Presenter contract for binding a phone: an unannotated user-state setup, plus @Background calls
 * taking the phone to request a code, and the phone with that code to bind.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface BindPhoneIPresenter extends GHIPresenter {

    void initProduct(UserStateBean mUserState);

    @Background
    void getVerificationCode(String phone);

    @Background
    void bind(String phone, String code);
}
