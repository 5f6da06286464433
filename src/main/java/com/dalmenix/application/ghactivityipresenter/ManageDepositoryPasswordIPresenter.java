/*
 * Presenter contract with two unannotated calls: a reset taking the old password, and a move to
 * the password page.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ManageDepositoryPasswordIPresenter extends GHIPresenter {

    void resetGuangfaPassword(String oldPassword);

    void goGuangfaPasswordPage();
}
