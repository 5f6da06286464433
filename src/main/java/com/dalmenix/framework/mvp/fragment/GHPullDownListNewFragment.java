/*
 * Builds a list screen where a ListView sits inside a SwipyRefreshLayout pull-to-refresh
 * container, on top of the list fragment base class. initLayout fills one ViewAnimator with
 * loading, list, empty and error pages. Each page comes from the fragment or, when the fragment
 * returns 0, from the host activity. The fragment is its own refresh listener. setData in both
 * forms and addData call the base class first and then turn the refresh indicator off, so a pull
 * ends once results are shown.
 */
package com.dalmenix.framework.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHIViewActivity;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public abstract class GHPullDownListNewFragment<T extends GHIPresenter>
        extends GHListFragment<T> implements SwipyRefreshLayout.OnRefreshListener {
    /**
     * Assigned in initLayout or initNotState. The methods below use it without a null check, so
     * calling them before either has run throws a NullPointerException.
     */
    SwipyRefreshLayout swipe_container;

    @Override
    public int layoutId() {
        // When notScroll() is true the no-scroll layout is used, otherwise the pull-down one.
        // Either layout must contain R.id.swipe_container and android.R.id.list, because
        // initLayout looks both up.
        if (notScroll())
            return R.layout.gh_pull_fragment_noscroll_list;
        return R.layout.gh_pull_down_new_fragment_list;
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("Fragment-initLayout()");
        // 主布局
        mContentView = inflater.inflate(R.layout.gh_fragment_main, container, false);
        mViewAnimator = ButterKnife.findById(mContentView, android.R.id.home);
        // Throws ClassCastException unless the host activity implements GHIViewActivity. The
        // activity supplies every page layout the fragment leaves at 0.
        GHIViewActivity act = (GHIViewActivity) getActivity();
        // 加载视图
        int loadLayoutId = fragmentLoadingLayout() == 0 ? act.fragmentLoadingLayout() : fragmentLoadingLayout();
        // Pages are added to the animator in the order loading, list, empty, error. A ViewAnimator
        // shows its first child until told otherwise, so the loading page is visible first.
        inflater.inflate(loadLayoutId, mViewAnimator, true);

        // 内容视图
        View listLayout = inflater.inflate(layoutId(), mViewAnimator, true);
        swipe_container = (SwipyRefreshLayout) listLayout.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(this);
        swipe_container.setColorSchemeResources(R.color.bg_6192b3);
        listView = (ListView) listLayout.findViewById(android.R.id.list);

        // 头部布局
        if (getHeaderLayout() != 0) {
            View headerView = LayoutInflater.from(getActivity()).inflate(getHeaderLayout(), null, false);
            listView.addHeaderView(headerView);
        }
        // 尾部布局
        int foot = getFooterLayout() == 0 ? R.layout.gh_fragment_nomore : getFooterLayout();
        mFooterView = LayoutInflater.from(getActivity()).inflate(foot, null, false);
        listView.addFooterView(mFooterView);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        mListAdapter = new GHListFragment.ListAdapter();
        listView.setAdapter(mListAdapter);

        // 空页面
        int empty = fragmentEmptyLayout() == 0 ? act.fragmentEmptyLayout() : fragmentEmptyLayout();
        inflater.inflate(empty, mViewAnimator, true);
        // 错误页面
        int error = fragmentErrorLayout() == 0 ? act.fragmentErrorLayout() : fragmentErrorLayout();
        inflater.inflate(error, mViewAnimator, true);

        //未自定义尾部布局时不显示footer
        if (getFooterLayout() == 0) {
            listView.removeFooterView(mFooterView);
        }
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
        swipe_container.setRefreshing(isRefreshing);
    }

    @Override
    public void setData(List lists) {
        super.setData(lists);
        // Runs after the base class has taken the new list, so the spinner stops only once the
        // data is handed over.
        swipe_container.setRefreshing(false);
    }

    @Override
    public void setData(List lists, boolean isLoadAll) {
        super.setData(lists, isLoadAll);
        swipe_container.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return super.onItemLongClick(parent, view, position, id);
    }

    @Override
    public void addData(List list) {
        super.addData(list);
        // Stops the indicator after appending, which ends a refresh that was showing while more
        // items loaded.
        swipe_container.setRefreshing(false);
    }
}
