/*
 * Loads a fund's history of daily net values (NAV, NCV and growth rate) twenty rows at a time and
 * accumulates them for a pull-down list. initData must be called first, because it sets the fund
 * code every request uses. setData loads the first batch into a new list. addData asks for rows
 * starting at the date of the last loaded row and appends them.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.HistoryWortyApiBean;
import com.dalmenix.application.ghbean.HistoryWortyItemBean;
import com.dalmenix.application.ghfragmentipresenter.SMHistoryWortyIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class SMHistoryWorthPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements SMHistoryWortyIPresenter {
    @Override
    public void initData(String fundCode) {
        this.fundCode=fundCode;
    }
    /**
     * Rows in the order received; the last row's date is the cursor for addData.
     */
    ArrayList<HistoryWortyItemBean> arrayListHistoryWorty;
    String fundCode;
    @Background
    @Override
    public void setData(){
        HashMap<String,String> map=new HashMap<>();
        map.put("limit","20");
        HistoryWortyApiBean historyWortyApiBean= GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHistoryWorty(fundCode,map);
        // A failed call or an empty batch shows the empty state.
        if (historyWortyApiBean!=null&&historyWortyApiBean.success){
            if (historyWortyApiBean.data!=null&&historyWortyApiBean.data.size()>0) {
                arrayListHistoryWorty=new ArrayList<>();
                for(HistoryWortyApiBean.HistoryWortyBean historyWortyBean:historyWortyApiBean.data){
                    HistoryWortyItemBean historyWortyItemBean=new HistoryWortyItemBean();
                    historyWortyItemBean.date=historyWortyBean.day;
                    historyWortyItemBean.nav=historyWortyBean.NAV;
                    historyWortyItemBean.ncv=historyWortyBean.NCV;
                    historyWortyItemBean.growthRate=historyWortyBean.growth_rate;
                    arrayListHistoryWorty.add(historyWortyItemBean);
                }
                getView().setData(arrayListHistoryWorty);
            }else{
                getView().showEmpty();
            }
        }else{
            getView().showEmpty();
        }
    }

    @Background
    @Override
    public void addData() {
        HashMap<String,String> map=new HashMap<>();
        // The last loaded row's date becomes start_day, so if that row's date is D the request
        // sends start_day=D. With no rows yet the parameter is left out and the first batch is
        // requested.
        if (arrayListHistoryWorty!=null&&arrayListHistoryWorty.size()>0){
            map.put("start_day",arrayListHistoryWorty.get(arrayListHistoryWorty.size()-1).date);
        }
        map.put("limit","20");
        HistoryWortyApiBean historyWortyApiBean= GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getHistoryWorty(fundCode,map);
        if (historyWortyApiBean!=null&&historyWortyApiBean.success){
            if (historyWortyApiBean.data!=null&&historyWortyApiBean.data.size()>0){
                // Creates the list when addData runs before any successful setData.
                if (arrayListHistoryWorty==null){
                    arrayListHistoryWorty=new ArrayList<>();
                }
                for(HistoryWortyApiBean.HistoryWortyBean historyWortyBean:historyWortyApiBean.data){
                    HistoryWortyItemBean historyWortyItemBean=new HistoryWortyItemBean();
                    historyWortyItemBean.date=historyWortyBean.day;
                    historyWortyItemBean.nav=historyWortyBean.NAV;
                    historyWortyItemBean.ncv=historyWortyBean.NCV;
                    historyWortyItemBean.growthRate=historyWortyBean.growth_rate;
                    arrayListHistoryWorty.add(historyWortyItemBean);
                }
                // The full accumulated list is passed again, not just the new batch.
                getView().setData(arrayListHistoryWorty);
            }else{
                // An empty further batch also shows the empty state, as in setData.
                getView().showEmpty();
            }
        }else{
            getView().showEmpty();
        }
    }
}
