/*
 * Builds a RecyclerView list screen inside a SwipyRefreshLayout, on top of the recycler list
 * fragment base class. initLayout fills one ViewAnimator with loading, list, empty, error and
 * network-error pages. Each page comes from the fragment or, when it returns 0, from the host
 * activity. The fragment is its own refresh listener. setData and addData call the base class
 * first and then stop the refresh indicator.
 */
package com.dalmenix.framework.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHIViewActivity;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public abstract class GHPullDownRecycleFragment<T extends GHIPresenter>
        extends GHRecycleListFragment<T> implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Assigned in initLayout or initNotState. The refresh methods below use it without a null
     * check.
     */
    SwipyRefreshLayout swipe_container;

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public int layoutId() {
        return R.layout.gh_pull_down_recycle_fragment_list;
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("Fragment-initLayout()");
        // 主布局
        mContentView = inflater.inflate(R.layout.gh_fragment_main, container, false);
        mViewAnimator = ButterKnife.findById(mContentView, android.R.id.home);
        // Throws ClassCastException unless the host activity implements GHIViewActivity, which
        // provides the fallback layouts.
        GHIViewActivity act = (GHIViewActivity) getActivity();
        // 加载视图
        int loadLayoutId = fragmentLoadingLayout() == 0 ? act.fragmentLoadingLayout() : fragmentLoadingLayout();
        // Example: if fragmentLoadingLayout() returns 0, act.fragmentLoadingLayout() is inflated
        // instead. The same rule, where 0 means use the activity's layout, holds for the empty,
        // error and network-error pages below.
        inflater.inflate(loadLayoutId, mViewAnimator, true);

        // 内容视图
        View listLayout = inflater.inflate(layoutId(), mViewAnimator, true);
        swipe_container = (SwipyRefreshLayout) listLayout.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setColorSchemeResources(R.color.bg_6192b3);
        listView = (RecyclerView) listLayout.findViewById(android.R.id.list);
        // A RecyclerView lays out nothing without a layout manager, so one is set here, before
        // resetAdapter runs.
        listView.setLayoutManager(getLayoutManager());

        resetAdapter();

        // 空页面
        int empty = fragmentEmptyLayout() == 0 ? act.fragmentEmptyLayout() : fragmentEmptyLayout();
        inflater.inflate(empty, mViewAnimator, true);
        // 错误页面
        int error = fragmentErrorLayout() == 0 ? act.fragmentErrorLayout() : fragmentErrorLayout();
        inflater.inflate(error, mViewAnimator, true);
        // 网络错误页面
        int noNet = fragmentNetErrorLayout() == 0 ? act.fragmentNetErrorLayout() : fragmentNetErrorLayout();
        // The network-error page is the fifth animator child, after loading, list, empty and
        // error. A ViewAnimator starts on its first child, the loading page.
        inflater.inflate(noNet, mViewAnimator, true);
    }

    @Override
    public void initNotState(LayoutInflater inflater, ViewGroup container) {
        super.initNotState(inflater, container);
        // The layout the base class inflated into mContentView must contain R.id.swipe_container,
        // or the next line throws a NullPointerException.
        swipe_container = (SwipyRefreshLayout) mContentView.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);
    }

    public SwipyRefreshLayout getSwipeRefreshLayout() {
        return swipe_container;
    }

    public void setRefreshing(boolean isRefreshing) {
        swipe_container.setRefreshing(isRefreshing);
    }

    @Override
    public void setData(List lists) {
        super.setData(lists);
        // Stops the spinner only after the base class has taken the list, so a pull ends once the
        // new data is in place.
        swipe_container.setRefreshing(false);
    }

    @Override
    public void setData(List lists, boolean isLoadAll) {
        super.setData(lists, isLoadAll);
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
    public void addData(List list) {
        super.addData(list);
        // Ends the refresh after the appended items have been passed to the base class.
        swipe_container.setRefreshing(false);
    }
}
