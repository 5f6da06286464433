/*
 * Pull-down list view with a header set from two strings and one double, in that order.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface SxbRecordListIView extends GHIViewPullDownRecycleListFragment {

    void setSxbView(String sxbMoney, String allCount, double avgYier);
}
