/*
 * Presenter contract for a password-recovery step that submits a user name and identity for
 * authentication.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface HengFengFindPasswordIdentityIPresenter extends GHIPresenter {

    @Background
    void goAuthenication(String userName, String userIdentity);

}
