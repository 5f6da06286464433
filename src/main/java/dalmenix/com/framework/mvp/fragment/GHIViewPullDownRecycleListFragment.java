/*
 * Recycler-based fragment contract that exposes its SwipyRefreshLayout and toggles its refreshing
 * state, with pull modes identified by 1 and 2.
 */
package dalmenix.com.framework.mvp.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public interface GHIViewPullDownRecycleListFragment extends GHIViewRecycleFragment {

	public static final int PULL_ONREFRESH = 1;// 下拉刷新模式
	public static final int PULL_ONLOAD = 2;// 上拉加载模式

	SwipyRefreshLayout getSwipeRefreshLayout();

	void setRefreshing(boolean isRefreshing);

}
