/*
 * View contract on GHIViewActivity handing the view a whole ProfileBeanApiBean in one call.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface PersonInfomationIView extends GHIViewActivity {
    void setUseData(ProfileBeanApiBean profile);
}
