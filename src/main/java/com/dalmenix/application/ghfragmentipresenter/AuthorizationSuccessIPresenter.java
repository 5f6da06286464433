/*
 * Declares one @Background call, goProductDescription, which takes no input, for the
 * authorization-success screen.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AuthorizationSuccessIPresenter extends GHIPresenter {

    @Background
    void goProductDescription();

}
