/*
 * Presenter contract for sign-up. resgister takes a phone number, a password and a verification
 * code, and getVerificationCode takes only the phone number.
 */
package dalmenix.com.application.ghactivityipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface RegisterIPresent extends GHIPresenter {
    void resgister(String et_phone_number, String et_password, String et_verification_code);

    void getVerificationCode(String et_phone_number);
}
