/*
 * Presenter contract for password recovery, with both methods marked @Background. getSmsCode takes
 * a phone number, and next takes the phone, the SMS code and a new password.
 */
package dalmenix.com.application.ghactivityipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

public interface FindPasswordIPresenter extends GHIPresenter {

    @Background
    void getSmsCode(String phone);

    @Background
    void next(String phoneNumber, String et_sms, String newPassword);
}
