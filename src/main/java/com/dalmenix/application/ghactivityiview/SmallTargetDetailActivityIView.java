/*
 * Declares a single callback that hands the whole SmallTargetDetailApiBean response to the detail
 * screen for display.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.SmallTargetDetailApiBean;
import com.dalmenix.framework.mvp.GHIViewActivity;

public interface SmallTargetDetailActivityIView extends GHIViewActivity {
    void setData(SmallTargetDetailApiBean smallTargetDetailApiBean);
}
