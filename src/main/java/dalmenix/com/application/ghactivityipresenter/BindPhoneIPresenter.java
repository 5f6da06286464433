/*
 * Presenter contract for binding a phone number. initProduct takes a UserStateBean, while
 * getVerificationCode and bind, both marked @Background, take the phone number and the code.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.application.ghbeanConstraint.UserStateBean;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface BindPhoneIPresenter extends GHIPresenter {
    void initProduct(UserStateBean bean);

    @Background
    void getVerificationCode(String tel);

    @Background
    void bind(String phone, String verifyCode);
}
