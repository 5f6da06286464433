/*
 * Loads a user's yesterday-gains profit records by uid in the background and shows them in a
 * pull-down list. Each API record is copied into a new item bean that keeps the record itself as
 * well as its amount, date and uid fields. The list is replaced on each successful non-empty
 * response. An empty or unsuccessful response shows the empty state, and an exception shows the
 * error state and is rethrown.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.YesterdayGainsApiBean;
import com.dalmenix.application.ghapibean.YesterdayGainsRecordBean;
import com.dalmenix.application.ghbean.YesterdayGainsItemBean;
import com.dalmenix.application.ghfragmentipresenter.YesterdayGainsSxbListIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class YesterdayGainsPursePresenter extends GHPresenter<GHIViewPullDownRecycleListFragment>
        implements YesterdayGainsSxbListIPresenter {

    ArrayList<YesterdayGainsItemBean> yesterdayGainsRecordBeanList;

    @Override
    @Background
    public void setYesterdayGainsData(final int uid){
        try {
            YesterdayGainsApiBean r = GHHttpHepler.getInstance().getHttpIServiceForLogin().getYesterdayGainsMSRecord(uid);

            // A success with zero profits counts as empty: the previous list is kept, but the view
            // switches to its empty state.
            if (r != null && r.success && r.data.profits.size() > 0){
                yesterdayGainsRecordBeanList = new ArrayList<>();
                for (YesterdayGainsRecordBean yesterdayGainsRecordBean: r.data.profits){
                    YesterdayGainsItemBean bean = new YesterdayGainsItemBean();
                    bean.add_amount = yesterdayGainsRecordBean.add_amount;
                    bean.amount = yesterdayGainsRecordBean.amount;
                    bean.date = yesterdayGainsRecordBean.date;
                    bean.uid = yesterdayGainsRecordBean.uid;
                    bean.yesterdayGainsRecordBean = yesterdayGainsRecordBean;
                    yesterdayGainsRecordBeanList.add(bean);
                }

                getView().showContent();
                getView().setData(yesterdayGainsRecordBeanList);
            }else {
                getView().showEmpty();
            }
        }catch (Exception e){
            // The error state is shown before the rethrow, so the failure still reaches the
            // caller.
            getView().showError();
            throw e;
        }
    }

}
