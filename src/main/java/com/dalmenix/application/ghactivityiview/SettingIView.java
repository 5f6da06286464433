/*
 * Declares the settings screen callbacks that show the user's name and mobile number and the
 * authentication state held in a SettingBean.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghbean.SettingBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SettingIView extends GHIViewActivity {

    void setUserName(String name,String mobile);


    void setAuthentication(SettingBean settingBean);


}
