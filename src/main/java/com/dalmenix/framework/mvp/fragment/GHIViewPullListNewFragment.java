package com.dalmenix.framework.mvp.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Has the same members as GHIViewPullDownListNewFragment: refresh toggling, SwipyRefreshLayout
 * access and codes 1 and 2.
 */
public interface GHIViewPullListNewFragment extends GHIViewListFragment {
    int PULL_ONREFRESH = 1;
    int PULL_ONLOAD = 2;

    void setRefreshing(boolean isopen);

    SwipyRefreshLayout getSwipeRefreshLayout();
}
