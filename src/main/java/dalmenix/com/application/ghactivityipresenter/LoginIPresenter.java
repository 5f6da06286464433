package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface LoginIPresenter extends GHIPresenter {

    void login(String phone, String password);
}
