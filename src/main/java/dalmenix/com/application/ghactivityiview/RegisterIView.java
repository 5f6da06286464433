/*
 * Registration screen contract: it supplies phone, verification code and password, and lets a
 * presenter enable and relabel the code button.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

/**
 * 注册页面view层
 */

public interface RegisterIView extends GHIViewABActivity {

    void setVerificationClilable(boolean isEnabled);

    void setVerificationText(String verification);
    String getPhone();

    String getVerificationCode();

    String getPassword();
}
