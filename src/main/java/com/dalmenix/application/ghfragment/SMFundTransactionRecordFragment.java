/*
 * Shows a pull-to-refresh list of a fund's transaction records. The fund code is resolved once in
 * initData and kept in fund_code. Every full reload passes that code to presenter.setData: the
 * first load, the retry from an error layout, a pull from the top, and an incoming RefreshEvent. A
 * pull from the bottom calls addData instead, to fetch more records. Tapping a row asks the
 * presenter for the detail of that position.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghactivity.SMFundTransactionAndBonusActivtiy;
import com.dalmenix.application.ghevent.RefreshEvent;
import com.dalmenix.application.ghfragmentipresenter.SMFundTransactionIPresenter;
import com.dalmenix.application.ghfragmentitem.SMFundTransactionRecordItem;
import com.dalmenix.application.ghfragmentpresenter.SMFundTransactionRecordPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * 实现说明：交易记录列表
 * <---------------------------使用说明------------------------------>
 * SMFundTransactionAndBonusActivtiy.FUND_CODE: 基金产品的code
 */
@Presenter(value = SMFundTransactionRecordPresenter.class)
public class SMFundTransactionRecordFragment extends GHPullDownRecycleFragment<SMFundTransactionIPresenter> implements GHIViewPullDownRecycleListFragment {

    /**
     * Set in initData and reused by every later reload, so those reloads always query the same
     * fund.
     */
    private String fund_code;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SMFundTransactionRecordItem();
    }

    /**
     * Returns true so this fragment takes part in the event bus; onEvent below depends on that.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter,
                GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff),
                (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // Without arguments the first load is for "p_smile". If the arguments lack FUND_CODE,
        // getString returns null and that null is passed on.
        fund_code = "p_smile";
        if (getArguments() != null) {
            fund_code = getArguments().getString(SMFundTransactionAndBonusActivtiy.FUND_CODE);
        }
        getPresenter().setData(fund_code);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //<---------------------------------------错误时重新加载------------------------------>
    public void reLoad(View view) {
        // Switches to the loading state first, so the error layout that was tapped is replaced
        // while the request runs.
        showLoading();
        getPresenter().setData(fund_code);
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_transation_record_empty;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    //<---------------------------------------点击跳转------------------------------>
    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position, long id) {
        // The base handling runs before the presenter opens the detail for this position.
        super.onItemClick(parent, itemView, position, id);
        getPresenter().goSMFundTranstionsDetail(position);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // TOP reloads from the start with the same fund code; any other direction asks for more
        // records.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(fund_code);
        } else {
            getPresenter().addData();
        }
    }

    public void onEvent(RefreshEvent event) {
        // A null event is ignored; any non-null RefreshEvent triggers a full reload.
        if (event != null) {
            getPresenter().setData(fund_code);
        }
    }
}
