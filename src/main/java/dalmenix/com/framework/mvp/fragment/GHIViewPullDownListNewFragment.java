/*
 * List fragment contract exposing its SwipyRefreshLayout and a setter for the refreshing
 * indicator, with refresh and load modes identified by 1 and 2.
 */
package dalmenix.com.framework.mvp.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * 下拉刷新的ListView
 */
public interface GHIViewPullDownListNewFragment extends GHIViewListFragment {

	public static final int PULL_ONREFRESH = 1;// 下拉刷新模式
	public static final int PULL_ONLOAD = 2;// 上拉加载模式

	/**
	 * 获取下拉刷新布局
	 * @return
     */
	SwipyRefreshLayout getSwipeRefreshLayout();

	/**
	 * 设置正在刷新
	 * @param isRefreshing
     */
	void setRefreshing(boolean isRefreshing);

}
