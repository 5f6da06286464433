/*
 * login takes phone, password and the login button View, while getOpenDoorAdShow takes nothing and
 * carries @Background.
 */
package com.dalmenix.application.ghfragmentipresenter;

import android.view.View;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface LoginIPresenter extends GHIPresenter {
    void login(String phone, String password, View loginBtn);
    @Background
    void getOpenDoorAdShow();
}
