/*
 * Loads a user's yesterday-gains profit records from a given start date and shows them in a list,
 * together with the total from the same response. Records become item beans the same way as in the
 * purse list, and the list is replaced on each non-empty success. Empty or unsuccessful responses
 * show the empty state. Exceptions show the error state and are then rethrown.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.YesterdayGainsApiBean;
import com.dalmenix.application.ghapibean.YesterdayGainsRecordBean;
import com.dalmenix.application.ghbean.YesterdayGainsItemBean;
import com.dalmenix.application.ghfragmentipresenter.YesterdayGainsSxbIPresenter;
import com.dalmenix.application.ghfragmentiview.SxbYesterdayGainsListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class YesterdayGainsSxbPresenter extends GHPresenter<SxbYesterdayGainsListIView>
        implements YesterdayGainsSxbIPresenter {

    ArrayList<YesterdayGainsItemBean> yesterdayGainsRecordBeanList;

    @Override
    @Background
    public void setYesterdayGainsData(final int uid, final String firstDay){
        try {

            HashMap<String, String> query = new HashMap<>();
            // firstDay is passed on unchanged as the start_date query value.
            query.put("start_date", firstDay);
            YesterdayGainsApiBean r = GHHttpHepler.getInstance().getHttpIServiceForLogin().getYesterdayGainsSXBRecord(uid, query);

            // Zero profits counts as empty even when the call succeeded, so nothing is converted
            // in that case.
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
                // The total is sent only when records exist. On an empty result setSxbView is not
                // called.
                getView().setSxbView(r.data.total);
            }else {
                getView().showEmpty();
            }
        }catch (Exception e){
            getView().showError();
            throw e;
        }
    }

}
