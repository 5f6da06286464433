/*
 * Same refresh members as the list variants, but built on the RecyclerView fragment contract, with
 * codes 1 and 2.
 */
package com.dalmenix.framework.mvp.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public interface GHIViewPullDownRecycleListFragment extends GHIViewRecycleFragment {
    int PULL_ONREFRESH = 1;
    int PULL_ONLOAD = 2;

    void setRefreshing(boolean isopen);

    SwipyRefreshLayout getSwipeRefreshLayout();
}
