/*
 * List fragment contract with separate open, close and flag controls for pull refresh and pull
 * load, plus their callbacks.
 */
package com.dalmenix.framework.mvp.fragment;

import com.dalmenix.framework.common.widget.swipeRefresh.SwipeRefreshLayout;

public interface GHIViewPullListFragment extends GHIViewListFragment {
    int PULL_ONREFRESH = 1;
    int PULL_ONLOAD = 2;

    void setRefreshing(boolean isopen);

    void openPullRefreshing();

    void closePullRefreshing();

    void openPullLoading();

    void closePullLoading();

    void setLoading(boolean isopen);

    /**
     * Returns the framework's own SwipeRefreshLayout, not the SwipyRefreshLayout used by the "New"
     * variants.
     */
    SwipeRefreshLayout getSwipeRefreshLayout();

    void onRefresh();

    void onLoad();
}
