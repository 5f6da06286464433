/*
 * View contract for registration. The presenter reads the phone, code, password and checkbox
 * state, sets the code button text and reports combined register-and-login success.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

public interface RegisterFragmentIView extends GHIViewFragment {
    String getPhone();

    String getVerificationCode();

    String getPassword();

    void setVerificationText(String verificationText);

    boolean getCbState();

    void setCbState(boolean isSelect);

    void registAndLoginSuc();
}
