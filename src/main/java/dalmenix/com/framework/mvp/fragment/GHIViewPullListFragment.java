/*
 * List fragment contract built on the framework's own SwipeRefreshLayout rather than
 * SwipyRefreshLayout, covering both directions: setters for the loading and refreshing indicators,
 * calls that enable or disable each pull gesture, and the onLoad and onRefresh entry points.
 */
package dalmenix.com.framework.mvp.fragment;

import dalmenix.com.framework.common.widget.swipeRefresh.SwipeRefreshLayout;

/**
 * 下拉刷新的ListView
 */
public interface GHIViewPullListFragment extends GHIViewListFragment  {

	public static final int PULL_ONREFRESH = 1;// 下拉刷新模式
	public static final int PULL_ONLOAD = 2;// 上拉加载模式

    void setLoading(boolean isLoading);

    void setRefreshing(boolean isRefreshing);

    /**
     * 关闭下拉刷新
     */
	void closePullRefreshing();

    /**
     * 开启下拉刷新
     */
	void openPullRefreshing();

    /**
     * 关闭上拉加载
     */
	void closePullLoading();

    /**
     * 开启上拉加载
     */
	void openPullLoading();

    /**
     * 开始加载
     */
	void onLoad();

	/**
	 * 开始刷新
	 */
	void onRefresh();

	SwipeRefreshLayout getSwipeRefreshLayout();

}
