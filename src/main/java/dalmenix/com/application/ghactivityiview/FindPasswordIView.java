/*
 * Password-recovery screen contract on the plain activity base. It enables the form, drives the
 * verification-code button, sets a name and switches the view using a phone number.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewActivity;

/**
 * 找回密码
 */
public interface FindPasswordIView extends GHIViewActivity{
    void isEnabled(boolean isEnabled);

    void setVerificationText(String text);

    void setVerificationClickable(boolean isClickable);

    void setName(String name);

    void changeView(String phone);
}
