/*
 * View contract for changing the phone number. The presenter pulls the phone, the code and the
 * login password from the view and drives the verification-code button.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface ModifyPhoneIView extends GHIViewFragment {

    String getPhone();

    String getVerificationCode();

    String getLoginPassword();

    void setVerificationText(String text);

    void setVerificationClickable(boolean verificationClickable);
}
