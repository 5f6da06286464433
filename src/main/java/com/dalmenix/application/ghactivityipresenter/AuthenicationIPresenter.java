/*
 * Presenter contract holding an unannotated setup call for user state and a source, plus a
 * @Background submission of a name and ID number.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AuthenicationIPresenter extends GHIPresenter {

    void initProduct(UserStateBean mUserState, String source);

    @Background
    void goAuthenication(String name, String idNumber);
}
