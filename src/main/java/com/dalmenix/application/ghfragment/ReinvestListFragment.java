/*
 * Lists the orders for one reinvest tab, chosen by an int argument, and opens order details when a
 * row is tapped. initData reads the argument, sets up the RecyclerView and adapter, asks the
 * presenter for the orders and sets the tab's empty text. Results arrive in setData, which fills
 * the adapter or shows the empty state and reports the count back to the hosting
 * ReinvestListActivity for its tab. With the event bus on, a reinvest_finish event repeats the
 * request so the list follows changes made elsewhere.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmenix.application.ghactivity.OrderDetailsActivity;
import com.dalmenix.application.ghactivity.ReinvestListActivity;
import com.dalmenix.application.ghadapter.quickadapter.ReinvestListAdapter;
import com.dalmenix.application.ghapibean.ReinvestOrderApiBean;
import com.dalmenix.application.ghbean.HoardAssistantDetailItemBean;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghfragmentipresenter.ReinvestListFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.ReinvestListFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.ReinvestListFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(ReinvestListFragmentPresenter.class)
public class ReinvestListFragment extends GHFragment<ReinvestListFragmentIPresenter> implements ReinvestListFragmentIView {
    private static final String ARG_PARAM = "param";
    private int wantReinvest;
    private ReinvestListAdapter mAdapter;
    RecyclerView recyclerView;

    TextView tvEmptyContent;

    /**
     * Android recreates fragments through this public no-argument constructor, so the tab value
     * travels in the arguments bundle rather than in a field.
     */
    public ReinvestListFragment() {
    }

    public static ReinvestListFragment newInstance(int param) {
        ReinvestListFragment fragment = new ReinvestListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Compared with ReinvestListActivity.REINVEST below; any other value gets the second empty
        // text.
        wantReinvest = getArguments().getInt(ARG_PARAM);
        initView();
        getPresenter().getReinvestOrders(wantReinvest);

        if (wantReinvest == ReinvestListActivity.REINVEST) {
            tvEmptyContent.setText("暂无已设置续投的订单");
        } else {
            tvEmptyContent.setText("暂无可续投的订单");
        }

    }

    private void initView() {
        // 设置RecyclerView 样式
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Starts with no data; rows appear once setData calls setNewData.
        mAdapter = new ReinvestListAdapter(null);

        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean supplies order_id and vendor, which OrderDetailsActivity receives
                // in the bundle under those keys.
                HoardAssistantDetailItemBean item = (HoardAssistantDetailItemBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", item.order_id);
                bundle.putString("vendor", item.vendor);

                GHHelper.intentTo(OrderDetailsActivity.class, bundle);
            }

        });

    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(ReinvestOrderApiBean apiBean) {
        // A null or empty item list shows the empty layout instead of updating the adapter; the
        // count is reported to the activity either way.
        if (apiBean.items != null && apiBean.items.size() > 0) {
            mAdapter.setNewData(apiBean.items);
        } else {
            showEmpty();
        }

        ((ReinvestListActivity) getActivity()).refreshTabLayout(wantReinvest, apiBean.count);

    }

    /**
     * Receives bus events because isOpenEventBus returns true; only reinvest_finish triggers a new
     * request, for the same tab.
     */
    public void onEvent(EventType eventType) {
        if (eventType == EventType.reinvest_finish) {
            getPresenter().getReinvestOrders(wantReinvest);
        }


    }

    @Override
    public int layoutId() {
        return R.layout.fragment_reinvest_list;
    }
}
