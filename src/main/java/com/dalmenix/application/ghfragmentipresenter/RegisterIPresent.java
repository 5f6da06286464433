/*
 * No call here is marked @Background; resgister takes phone, password, code and the register
 * button View, and initWebChannel takes a channel string.
 */
package com.dalmenix.application.ghfragmentipresenter;

import android.view.View;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RegisterIPresent extends GHIPresenter {
    void getVerificationCode(String phoneNum);
    void resgister(String phone, String password, String code, View btn_register);
    void initWebChannel(String channel);
}
