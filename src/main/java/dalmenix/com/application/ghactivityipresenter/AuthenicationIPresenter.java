/*
 * Presenter contract for identity verification. initProduct takes a UserStateBean, and
 * goAuthenication, marked @Background, takes a real name and an ID card number.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbeanConstraint.UserStateBean;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface AuthenicationIPresenter extends GHIPresenter {
    void initProduct(UserStateBean bean);

    @Background
    void goAuthenication(String realName, String identidyCard);

}
