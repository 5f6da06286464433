/*
 * Presenter contract with one login call that takes a phone number and a password.
 */
package dalmenix.com.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface LoginIPresenter extends GHIPresenter {

    void login(String phone, String password);
}
