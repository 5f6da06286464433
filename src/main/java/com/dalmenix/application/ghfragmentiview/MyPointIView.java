/*
 * Pull-down list view that also receives the user's total point count.
 */
package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;

public interface MyPointIView extends GHIViewPullDownRecycleListFragment {
    void setMyPoint(int myPoint);
}
