/*
 * Presenter contract with one @Background call taking the old and new password strings.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ModifyPasswordIPresenter extends GHIPresenter {

    @Background
    void modifyPassword(String oldPassword, String newPassword);

}
