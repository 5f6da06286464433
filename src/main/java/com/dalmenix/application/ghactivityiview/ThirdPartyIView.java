/*
 * Declares a single callback that passes the list of ThirdPartyApiBean entries to the screen as
 * its page data.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.ThirdPartyApiBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface ThirdPartyIView extends GHIViewABActivity {

    void setPageData(ArrayList<ThirdPartyApiBean> thirdPartyApiBeans);
}
