/*
 * View contract for a pull-down list screen that also takes a MyAssertBean and a balance paired
 * with a yixin_balance_url string.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.MyAssertBean;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface AssetDetailIView extends GHIViewPullDownRecycleListFragment {
    void setMyAssertBean(MyAssertBean myAssertBean);

    void setBalanceAmount(double balance, String yixin_balance_url);
}
