/*
 * Pull-down list view; getSxbDate returns nothing and instead receives the date as its argument.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface SxbYesterdayGainsListIView extends GHIViewPullDownRecycleListFragment {

    void setSxbView(String sxbMoney);

    void getSxbDate(String date);
}
