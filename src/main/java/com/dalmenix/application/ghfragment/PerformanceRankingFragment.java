/*
 * Lists a fund's historical performance rows in a pull-to-refresh list, using a fund code taken
 * from the host activity's intent. initData styles the list and requests the first load only when
 * a code is present. onRefresh reloads from the top or loads more on a bottom pull, passing the
 * same code each time. Rows render through PerformanceRankItem inside the fragment_fund_ranking
 * layout.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghfragmentipresenter.FundPositionHistoryWorthIPresenter;
import com.dalmenix.application.ghfragmentitem.PerformanceRankItem;
import com.dalmenix.application.ghfragmentpresenter.PerformanceRankingFragmentPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.apache.commons.lang.StringUtils;

/*
 * 附 基金历史业绩 表格
 * */
@Presenter(PerformanceRankingFragmentPresenter.class)
public class PerformanceRankingFragment extends GHPullDownRecycleFragment<FundPositionHistoryWorthIPresenter> implements GHIViewPullDownRecycleListFragment{
    /**
     * Key under which the launching intent must carry the fund code.
     */
    public static final String FUNDHISTORYWORTHTAG = "FundHistoryWorthTag";
    public String fundCode;
    @Override
    public int layoutId() {
        return R.layout.fragment_fund_ranking;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new PerformanceRankItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff), (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // The launching intent must have extras. If the key is missing, the result is null and the
        // load below is skipped.
        fundCode = getActivity().getIntent().getExtras().getString(FUNDHISTORYWORTHTAG);
        // StringUtils.isNotEmpty rejects both null and "", so no request is made without a code.
        if(StringUtils.isNotEmpty(fundCode)){
            getPresenter().setData(fundCode);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setData(fundCode);
        } else {
            getPresenter().addData(fundCode);
        }
    }
}
