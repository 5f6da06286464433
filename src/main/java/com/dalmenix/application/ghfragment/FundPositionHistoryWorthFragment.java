/*
 * Shows a fund's historical net values in a list that can be pulled from either end. The pull-down
 * base fragment supplies the content and list views and uses FundPositionHistoryWorthItem for each
 * row. This class only styles the list, resolves the fund code and forwards paging to the
 * presenter. fundCode is resolved once in initData and reused by every later onRefresh, so both
 * refresh directions always query the same fund.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghfragmentipresenter.FundPositionHistoryWorthIPresenter;
import com.dalmenix.application.ghfragmentitem.FundPositionHistoryWorthItem;
import com.dalmenix.application.ghfragmentpresenter.FundPositionHistoryWorthPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.apache.commons.lang.StringUtils;

/**
 * 历史净值列表。基金代码放在 FUNDHISTORYWORTHTAG 下：
 * FundPositionHistoryWorthActivtiy 放在 arguments 里，PerformanceActivity 放在 intent 里。
 */
@Presenter(value = FundPositionHistoryWorthPresenter.class)
public class FundPositionHistoryWorthFragment extends GHPullDownRecycleFragment<FundPositionHistoryWorthIPresenter> implements GHIViewPullDownRecycleListFragment {

    /**
     * Shared key for both sources of the fund code, so a caller must use exactly this name,
     * whether it puts the code in the arguments or in the activity intent.
     */
    public static final String FUNDHISTORYWORTHTAG = "FundHistoryWorthTag";
    public String fundCode;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new FundPositionHistoryWorthItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The content view and the list get the same background colour, so the area around the
        // rows matches.
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // ItemDivider gets the gray line drawable and ShowState.noFooter, plus a white colour and
        // the dimen_15 size read from resources through GHHelper.
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        if (getArguments() != null) {
            fundCode = getArguments().getString(FUNDHISTORYWORTHTAG);
        }
        // Arguments win; the intent is only consulted when they are absent or give an empty code.
        // For example, arguments holding "" still fall back to the intent extra.
        if (StringUtils.isEmpty(fundCode) && getActivity() != null && getActivity().getIntent() != null) {
            fundCode = getActivity().getIntent().getStringExtra(FUNDHISTORYWORTHTAG);
        }
        // 没有基金代码时不请求，列表保持为空
        if (StringUtils.isNotEmpty(fundCode)) {
            getPresenter().setData(fundCode);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // 下拉重新加载第一页，上拉加载下一页
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            // fundCode can still be null here if initData found none, and it is passed to the
            // presenter unchanged in both branches.
            getPresenter().setData(fundCode);
        } else {
            getPresenter().addData(fundCode);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_fund_history_worth;
    }
}
