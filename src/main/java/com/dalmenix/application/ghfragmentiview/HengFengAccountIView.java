/*
 * View contract for a pull-down list screen with a header of three balance strings and a
 * clickability toggle.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface HengFengAccountIView extends GHIViewPullDownRecycleListFragment {
    void setHeadData(String balance_total,String balance_investable,String balance_freeze);

    void setClickable(boolean clickalbe);
}
