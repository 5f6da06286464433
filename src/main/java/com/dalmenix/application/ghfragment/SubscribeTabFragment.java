/*
 * Shows a subscription tab made of a header grid of subscribed groups above a paged message list,
 * with a presenter doing the loading. On resume, on a login event or on pull-to-refresh it asks
 * the presenter for the groups and for page 0 of the list, and the presenter answers through
 * setGroupList and setListData. Field start is the page index shared by refresh and load-more, and
 * mCurrentCounter, the size of the last non-empty page, decides whether another page is requested.
 * The header shows at most four groups until the open control expands it to the full list.
 * onClickGroup switches the header data and placeholder views between these two states. View
 * fields are injected in onCreateView and nulled in onDestroyView.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghadapter.quickadapter.HomeTabListNewAdapter;
import com.dalmenix.application.ghadapter.quickadapter.SubscribeHeaderAdapter;
import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghevent.MainNewTabEvent;
import com.dalmenix.application.ghfragmentipresenter.SubscribeTabIPresenter;
import com.dalmenix.application.ghfragmentiview.SubscribeTabIView;
import com.dalmenix.application.ghfragmentpresenter.SubscribeTabPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHUrlUtils;
import com.dalmenix.application.other.CustomLoadMoreView;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

@Presenter(SubscribeTabPresenter.class)
public class SubscribeTabFragment extends GHFragment<SubscribeTabIPresenter>
        implements SubscribeTabIView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Threshold for a full page, compared with mCurrentCounter in onLoadMoreRequested; it is not
     * sent to the presenter.
     */
    public static final int PAGE_SIZE = 10;
    RecyclerView mRecylerView;
    RecyclerView mReccylerViewTop;
    SwipeRefreshLayout swipeRefreshLayout;
    View flGroupClose;
    View ivGroupOpen;
    View ll_sub_title;
    View v_place_close;
    View v_place_left;
    View v_place_right;
    View v_place_open;
    View v_place_mask;
    View ll_not_login;
    View ll_no_subscribe;
    View rl_group;


    /**
     * openList holds every filtered group and closeList the first four, or the same list when
     * there are four or fewer; both stay null until setGroupList runs while logged in.
     */
    List<SubscribeApiBean.Group> openList;
    List<SubscribeApiBean.Group> closeList;

    //列表数据分页
    int mCurrentCounter = 0;
    /**
     * Page index passed to getTabList: reset to 0 on refresh, incremented once per load-more.
     */
    private int start = 0;
    private HomeTabListNewAdapter mAdapter;
    private SubscribeHeaderAdapter headerAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initHeaderView();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        getTablistData(true);
        getPresenter().getTabCategory();
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_6192b3);
        // The adapter starts with no data and is filled by setListData. Passing mRecylerView makes
        // the adapter call onLoadMoreRequested when the list reaches its end.
        mAdapter = new HomeTabListNewAdapter(null);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecylerView);
        mRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecylerView.setAdapter(mAdapter);
        // Clickable panels consume touches on themselves instead of letting them fall through.
        ll_not_login.setClickable(true);
        ll_no_subscribe.setClickable(true);
        mRecylerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each list item is a Msg. Its url is tagged with the tab's source label before
                // navigating.
                SubscribeApiBean.Msg mMsg = (SubscribeApiBean.Msg) adapter.getItem(position);
                GHAppUtils.urlGoActivity(getSourceUrl(mMsg.url), false, "订阅");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SubscribeApiBean.Msg mMsg = (SubscribeApiBean.Msg) adapter.getItem(position);
                // The join button and the category area of an item both open the item's
                // category_url.
                if (view.getId() == R.id.tv_join) {
                    GHAppUtils.urlGoActivity(getSourceUrl(mMsg.category_url), false, "订阅");
                } else if (view.getId() == R.id.ll_category) {
                    GHAppUtils.urlGoActivity(getSourceUrl(mMsg.category_url), false, "订阅");
                }
            }
        });
    }

    private void initHeaderView() {
        // Four columns, so the collapsed header of up to four groups fits in one row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        mReccylerViewTop.setLayoutManager(manager);
        headerAdapter = new SubscribeHeaderAdapter(null);
        mReccylerViewTop.setAdapter(headerAdapter);
        mReccylerViewTop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubscribeApiBean.Group mGroup = (SubscribeApiBean.Group) adapter.getItem(position);
                GHAppUtils.urlGoActivity(getSourceUrl(mGroup.url), false, "订阅");
            }
        });
    }


    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Delivered because isOpenEventBus returns true. It reloads page 0 and the groups, as onResume
     * does.
     */
    public void onEvent(LogEvent event) {
        getTablistData(true);
        getPresenter().getTabCategory();
    }

    /**
     * Called by the injected listeners on four views. The open and close cases are mirror images,
     * so a change to one usually needs the same change to the other.
     */
    public void onClickGroup(View view) {
        switch (view.getId()) {
            case R.id.iv_group_open:
                ll_sub_title.setVisibility(View.VISIBLE);
                ivGroupOpen.setVisibility(View.GONE);
                v_place_close.setVisibility(View.GONE);
                v_place_open.setVisibility(View.VISIBLE);
                v_place_left.setVisibility(View.VISIBLE);
                v_place_right.setVisibility(View.VISIBLE);
                v_place_mask.setVisibility(View.VISIBLE);
                // Pull-to-refresh is off while the header is expanded and is turned back on by the
                // close case.
                swipeRefreshLayout.setEnabled(false);
                headerAdapter.setNewData(openList);
                break;
            case R.id.fl_top_close:
                ll_sub_title.setVisibility(View.GONE);
                ivGroupOpen.setVisibility(View.VISIBLE);
                v_place_close.setVisibility(View.VISIBLE);
                v_place_open.setVisibility(View.GONE);
                v_place_left.setVisibility(View.GONE);
                v_place_right.setVisibility(View.GONE);
                v_place_mask.setVisibility(View.GONE);
                headerAdapter.setNewData(closeList);
                swipeRefreshLayout.setEnabled(true);
                break;
            case R.id.tv_login:
                Bundle bundle = new Bundle();
                bundle.putString("from", "订阅");
                GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
                break;
            case R.id.tv_join:
                GHAppUtils.urlGoActivity(ContantsConfig.HTTPURL + "/mobile/service/wealth", false, "订阅");
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_subscribe_tab;
    }

    /**
     * VIP content while logged out goes to the login screen, with the tab label as "from";
     * anything else opens the url directly.
     */
    public void isLogin(boolean isVip, String url) {
        if (isVip && !LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "订阅");
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        } else {
            GHAppUtils.urlGoActivity(url, false, "订阅");
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * 获取头部数据和列表数据
     */
    private void getRefresh() {
        //获取订阅头部的
        getPresenter().getTabCategory();
        getTablistData(true);
    }

    /**
     * 获取订阅列表数据
     *
     * @param isRefresh 是否是刷新
     */
    private void getTablistData(boolean isRefresh) {
        Log.i("DDDD", "getTablistData");
        // Example: a refresh sends page 0, then two load-mores send pages 1 and 2.
        if (isRefresh) {
            start = 0;
        } else {
            start++;
        }
        getPresenter().getTabList(start);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields after the parent has torn down the view.
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        start = 0;
        getRefresh();
    }

    @Override
    public void setListData(SubscribeApiBean bean, boolean isRefresh) {
        // A null or empty result leaves the list items as they are. It toggles the not-logged-in
        // panel and, on a load-more, ends loading.
        if (bean != null && bean.messages != null && bean.messages.size() > 0) {
            ll_not_login.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(bean.messages);
                // Turns load-more off when the first page does not fill the visible list.
                mAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mAdapter.addData(bean.messages);
                mAdapter.loadMoreComplete();
            }
            // Only a non-empty page updates this. For example, 10 messages let the next load-more
            // go ahead, while 7 end loading at the next request.
            mCurrentCounter = bean.messages.size();
        } else {
            if (!isRefresh) {
                mAdapter.loadMoreEnd();
            }
            if (!LocalContantsConfig.getIntance().isLogn) {
                ll_not_login.setVisibility(View.VISIBLE);
            } else {
                ll_not_login.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setGroupList(List<SubscribeApiBean.Group> groupslist) {

        // When logged out, the header is hidden and the login panel is shown without looking at
        // groupslist.
        if (!LocalContantsConfig.getIntance().isLogn) {
            rl_group.setVisibility(View.GONE);
            ll_not_login.setVisibility(View.VISIBLE);
            return;
        }
        List<SubscribeApiBean.Group> list = new ArrayList<>();
        // groupslist must not be null, because isEmpty is called on it. A group is kept only when
        // it is pushed and is either free or VIP.
        if (!groupslist.isEmpty())
            for (SubscribeApiBean.Group myGroup : groupslist) {
                if (myGroup.is_push == 1 && (myGroup.is_free == 1 || myGroup.is_vip == 1)) {
                    list.add(myGroup);
                }
            }

        // Example: 3 kept groups make closeList and openList the same list with no expand icon; 6
        // kept groups put the first 4 in closeList and all 6 in openList, and the icon is shown.
        if (list.size() <= 4 && list.size() > 0) {
            ivGroupOpen.setVisibility(View.GONE);
            rl_group.setVisibility(View.VISIBLE);
            closeList = list;
            openList = list;
            headerAdapter.setNewData(list);
        } else if (list.size() > 4) {
            headerAdapter.removeAllFooterView();
            ivGroupOpen.setVisibility(View.VISIBLE);
            rl_group.setVisibility(View.VISIBLE);
            // subList returns a view backed by list; list is local and is not changed afterwards.
            closeList = list.subList(0, 4);
            openList = list;
            headerAdapter.setNewData(closeList);
        } else {
            // With no kept groups the whole header area is hidden.
            rl_group.setVisibility(View.GONE);
        }


    }

    public void onEvent(MainNewTabEvent event) {
        switch (event.mainNewTab) {
            case Recommend:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //如果当前数据量不小于PAGE_SIZE才可以去加载下一页
        if (mCurrentCounter >= PAGE_SIZE) {
            getTablistData(false);
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Adds the same source label used for navigation to each url through GHUrlUtils.
     */
    private String getSourceUrl(String url) {
        return GHUrlUtils.addUrlSource(url, "订阅");
    }
}
