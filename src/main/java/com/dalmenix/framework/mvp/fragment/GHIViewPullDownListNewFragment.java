/*
 * List fragment contract with refresh toggling through a SwipyRefreshLayout; PULL_ONREFRESH 1 and
 * PULL_ONLOAD 2 are distinct codes.
 */
package com.dalmenix.framework.mvp.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public interface GHIViewPullDownListNewFragment extends GHIViewListFragment {
    int PULL_ONREFRESH = 1;
    int PULL_ONLOAD = 2;

    void setRefreshing(boolean isopen);

    SwipyRefreshLayout getSwipeRefreshLayout();
}
