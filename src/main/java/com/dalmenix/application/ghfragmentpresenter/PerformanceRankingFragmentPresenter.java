/*
 * Fetches the yield ranking for a fund code and shows it as a single list. There is no paging:
 * addData only reports that the bottom has been reached.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.PerformanRankingApiBean;
import com.dalmenix.application.ghbean.PerformanceRankItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundPositionHistoryWorthIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;

public class PerformanceRankingFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements FundPositionHistoryWorthIPresenter {
    /**
     * Replaced on each non-empty reply; only setData reads or writes it.
     */
    ArrayList<PerformanceRankItemBean> arrayList;
    @Background
    @Override
    public void setData(String fundCode) {
        // fundCode is passed straight through as the rank query. A successful, non-empty reply
        // replaces arrayList; otherwise the empty view is shown.
        PerformanRankingApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getFundRank(fundCode);
        if (apiBean != null && apiBean.success && apiBean.data.yield_rank.size() > 0) {
            arrayList = new ArrayList<>();
            // Entries keep the order of the reply, and each copies name, text, rank and
            // yield_data.
            for (PerformanRankingApiBean.PerformanRankingApiBeanContent.PerformanRankingApiBeanContentList bean : apiBean.data.yield_rank) {
                PerformanceRankItemBean performanceRankItemBean = new PerformanceRankItemBean();
                performanceRankItemBean.name = bean.name;
                performanceRankItemBean.text = bean.text;
                performanceRankItemBean.rank = bean.rank;
                performanceRankItemBean.yield_data = bean.yield_data;
                arrayList.add(performanceRankItemBean);
            }
            getView().setData(arrayList);
        } else {
            getView().showEmpty();
        }
    }

    @Override
    @Background
    public void addData(String fundCode) {
        // No request is made and fundCode is ignored; the refresh indicator is stopped and the
        // bottom-of-list toast is shown.
        getView().setRefreshing(false);
        GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
    }
}
