/*
 * Extends GHRecycleListFragment with a SwipyRefreshLayout wrapped around a RecyclerView.
 * initLayout inflates gh_fragment_main, then stacks the loading, list, empty and error layouts
 * into its ViewAnimator, using the host activity's layout whenever the fragment's own id is 0. The
 * fragment registers itself as the refresh listener, and each setData or addData call passes the
 * data to the parent before turning the refreshing indicator off. The click overrides only
 * delegate to the parent.
 */
package dalmenix.com.framework.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHIViewActivity;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

import java.util.List;

/**
 * 可下拉刷新的 RecycleList
 * @param <T>
 */
public abstract class GHPullDownRecycleFragment<T extends GHIPresenter>
		extends GHRecycleListFragment<T> implements SwipyRefreshLayout.OnRefreshListener {
	
	/**
	 * Set in initLayout or initNotState; setRefreshing, setData and addData dereference it, so one
	 * of those must have run first.
	 */
	SwipyRefreshLayout swipe_container;

	@Override
	public int layoutId() {
		return R.layout.gh_pull_down_recycle_fragment_list;
	}

	@Override
	public void initLayout(LayoutInflater inflater,
			ViewGroup container) {
		L.tag(initTag());
		L.i("Fragment-initLayout()");
		mContentView = inflater.inflate(R.layout.gh_fragment_main, container,
				false);
		mViewAnimator = (ViewAnimator) ButterKnife.findById(mContentView, android.R.id.home);
		GHIViewActivity mActivity = (GHIViewActivity) getActivity();
		
		// Children enter the ViewAnimator in the order loading, list, empty, error; a fragment id
		// of 0 falls back to the host activity's layout for that state.
		inflater.inflate(fragmentLoadingLayout() == 0 ? mActivity.fragmentLoadingLayout() : fragmentLoadingLayout(), mViewAnimator, true);
		
		// With attachToRoot true, inflate returns mViewAnimator itself, so the lookups below
		// search the whole animator rather than only the new layout.
		View layoutView = inflater.inflate(layoutId(), mViewAnimator, true);
		swipe_container = (SwipyRefreshLayout) layoutView.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);
		swipe_container.setColorSchemeResources(R.color.blue_6192b3);
        listView = (RecyclerView) layoutView.findViewById(android.R.id.list);
        listView.setLayoutManager(getLayoutManager());
        resetAdapter();

		inflater.inflate(fragmentEmptyLayout() == 0 ? mActivity.fragmentEmptyLayout() : fragmentEmptyLayout(), mViewAnimator, true);

		inflater.inflate(fragmentErrorLayout() == 0 ? mActivity.fragmentErrorLayout() : fragmentErrorLayout(), mViewAnimator, true);
	}

	@Override
	public void initNotState(LayoutInflater inflater, ViewGroup container) {
		super.initNotState(inflater, container);
		swipe_container = (SwipyRefreshLayout) mContentView.findViewById(R.id.swipe_container);
		swipe_container.setOnRefreshListener(this);
	}

	public SwipyRefreshLayout getSwipeRefreshLayout() {
		return swipe_container;
	}
	
	public void setRefreshing(boolean isRefreshing) {
		this.swipe_container.setRefreshing(isRefreshing);
	}
	
	@Override
	public void setData(List data) {
		super.setData(data);
		swipe_container.setRefreshing(false);
	}
	
	@Override
	public void setData(List data, boolean hasNextPage) {
		super.setData(data, hasNextPage);
		swipe_container.setRefreshing(false);
	}

	@Override
	public void onItemClick(RecyclerView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}

	@Override
	public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
		return super.onItemLongClick(parent, view, position, id);
	}

	@Override
	public void addData(List data) {
		super.addData(data);
		swipe_container.setRefreshing(false);
	}
}
