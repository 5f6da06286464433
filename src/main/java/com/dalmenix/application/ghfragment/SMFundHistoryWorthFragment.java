/*
 * Shows a pull-to-refresh list of history worth rows for one fund, rendered by HistoryWorthItem.
 * initData reads the fund code from the arguments and, when it is non-empty, gives it to the
 * presenter and loads the first page. Later pulls from the top reload it and pulls from the bottom
 * ask the presenter to append more.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghfragmentipresenter.SMHistoryWortyIPresenter;
import com.dalmenix.application.ghfragmentitem.HistoryWorthItem;
import com.dalmenix.application.ghfragmentpresenter.SMHistoryWorthPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.apache.commons.lang.StringUtils;

@Presenter(value = SMHistoryWorthPresenter.class)
public class SMFundHistoryWorthFragment extends GHPullDownRecycleFragment<SMHistoryWortyIPresenter> implements GHIViewPullDownRecycleListFragment {

    /**
     * Arguments key holding the fund code as a Serializable String.
     */
    public static final String SMFUNDHISTORYWORTHTAG = "SMFundHistoryWorthTag";
    public String fundCode;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new HistoryWorthItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // Adds dividers with a white colour and a 15dp dimension, and no divider after the last
        // row.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // getArguments() must be non-null here, since it is dereferenced directly; the value is
        // cast to String.
        fundCode = (String) getArguments().getSerializable(SMFUNDHISTORYWORTHTAG);
        // An empty or missing fund code leaves the list unloaded, and the presenter never receives
        // a code.
        if (StringUtils.isNotEmpty(fundCode)) {
            getPresenter().initData(fundCode);
            getPresenter().setData();
        }
    }


    /**
     * A TOP pull reloads from the start with setData; any other direction appends with addData.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData();
        } else {
            getPresenter().addData();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_history_worth;
    }
}
