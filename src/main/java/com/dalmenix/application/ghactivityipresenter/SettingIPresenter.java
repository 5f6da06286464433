/*
 * Presenter contract with one argument-free @Background call, getAuthentication.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface SettingIPresenter extends GHIPresenter {

    @Background
    void getAuthentication();

}
