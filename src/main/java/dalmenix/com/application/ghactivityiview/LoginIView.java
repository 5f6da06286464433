/*
 * Login screen contract: it supplies the typed account and password and lets a presenter enable or
 * disable the login button.
 */
package dalmenix.com.application.ghactivityiview;

import dalmenix.com.framework.mvp.GHIViewABActivity;

/**
 * 登录view层
 */

public interface LoginIView extends GHIViewABActivity {


    /**
     * 账号
     */
    String getAccount();
    /**
     * 密码
     */
    String getPassword();
    void setLoginclickable(boolean isEnabled);

}
