/*
 * Presenter contract with two argument-free @Background data loads plus two unannotated calls,
 * goLevel and goUserInfo.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface PersonInfomationIPresenter extends GHIPresenter {

    @Background
    void getFundAccountInfo();

    @Background
    void getUserData();

    void goLevel();

    void goUserInfo();

}
