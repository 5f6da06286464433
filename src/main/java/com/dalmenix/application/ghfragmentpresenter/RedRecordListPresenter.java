/*
 * Loads red-packet records page by page for a record-list view, turning each record from
 * getRedRecord into an ItemThreeBean row. setSavingOrdersData fetches the first 20 rows and
 * replaces the list, while addSavingOrderData asks for the next 20 starting at the current row
 * count and appends them. Both are marked @Background and push the whole accumulated list to the
 * view on each success. Any exception sets the view's error state and is then rethrown.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.bratalio.app.R;

import com.dalmenix.application.ghapibean.RedRecordApiBean;
import com.dalmenix.application.ghbean.ItemThreeBean;
import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class RedRecordListPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter{

    /**
     * Holds the rows shown so far; it starts empty, so an append before any first load asks from
     * offset 0.
     */
    ArrayList<ItemThreeBean> redRecordList = new ArrayList<>();

    @Override
    @Background
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("offset","0");
            map.put("count","20");
            RedRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRedRecord(map);
            // A null reply, a failed flag or zero records all count as no data and show the empty
            // state.
            if (apiBean != null&&apiBean.success&&apiBean.data.records.size()>0){
                // A fresh list means a reload drops every page appended earlier.
                redRecordList = new ArrayList<>();
                for (RedRecordApiBean.RedRecordContent redRecordBean:apiBean.data.records){
                    ItemThreeBean itemThreeBean = new ItemThreeBean();
                    itemThreeBean.setRedRecordContent(redRecordBean);
                    redRecordList.add(itemThreeBean);
                }
                getView().showContent();
                getView().setData(redRecordList);
            }else{
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            // Rethrown after the error state is shown, so the exception still reaches the caller.
            throw e;
        }
    }

    @Override
    @Background
    public void addSavingOrderData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The offset equals the rows held, for example 40 after two full pages.
            map.put("offset",redRecordList.size()+"");
            map.put("count","20");
            RedRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRedRecord(map);
            if (apiBean != null&&apiBean.success&&apiBean.data.records.size()>0){
                for (RedRecordApiBean.RedRecordContent redRecordBean:apiBean.data.records){
                    ItemThreeBean itemThreeBean = new ItemThreeBean();
                    itemThreeBean.setRedRecordContent(redRecordBean);
                    redRecordList.add(itemThreeBean);
                }
                getView().showContent();
                getView().setData(redRecordList);
            }else{
                // An empty or failed page is taken as the end: the list stays as it is and only
                // the refresh indicator is stopped.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
