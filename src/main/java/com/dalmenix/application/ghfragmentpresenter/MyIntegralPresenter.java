/*
 * Loads the logged-in user's point records in pages of 20, plus the user's point total, for the
 * points list view. setMyPointData starts over from since_id 0 and replaces the kept list.
 * addMyPointData asks for records after the uid of the last kept record and appends them to the
 * same list. Both pass the whole accumulated list to the view; when either throws, it shows the
 * view's error state and rethrows the exception.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.MyPointRecordIPresenter;
import com.dalmenix.application.ghapibean.MyPointApiBean;
import com.dalmenix.application.ghapibean.PointRecordBean;
import com.dalmenix.application.ghapibean.PointsRecordApiBean;
import com.dalmenix.application.ghbean.PointRecordItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentiview.MyPointIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MyIntegralPresenter extends GHPresenter<MyPointIView> implements MyPointRecordIPresenter {

    /**
     * Shared by the first load and load-more. It stays null until a non-empty first page arrives
     * or load-more creates it.
     */
    ArrayList<PointRecordItemBean> pointRecordList;
    @Override
    @Background
    public void setMyPointData() {
        try{
            HashMap<String,String> map=new HashMap<>();
            map.put("since_id","0");
            map.put("count","20");
            PointsRecordApiBean pointsRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPointsRecord(map);
            // A successful but empty page counts as empty. When success is true, data and its list
            // must be non-null, or the resulting exception goes to the catch.
            if(null!=pointsRecordApiBean&&pointsRecordApiBean.success&&pointsRecordApiBean.data.list.size()>0){
                // A new list drops any earlier pages, so a refresh also resets paging.
                pointRecordList=new ArrayList<>();
                PointRecordItemBean pris;
                for(PointRecordBean p :pointsRecordApiBean.data.list){
                    pris=new PointRecordItemBean();
                    pris.point=p.point;
                    pris.creation_time=p.creation_time;
                    pris.display_remark=p.display_remark;
                    pris.pointRecordBean=p;
                    pointRecordList.add(pris);
                }
                getView().setData(pointRecordList);
            }
            else {
                getView().showEmpty();
            }
        }
        catch(Exception e){
            getView().showError();
            // The exception is thrown again after the error state is shown.
            throw e;
        }
    }

    @Override
    @Background
    public void getMyAllPoint() {
        // Nothing is fetched when not logged in, so the total already shown stays as it is.
        if(LocalContantsConfig.getIntance().isLogn){
            MyPointApiBean myPointApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMyPoint();
            if(null!=myPointApiBean&&myPointApiBean.success){
                getView().setMyPoint(myPointApiBean.data.point);
            }
        }
    }

    @Override
    @Background
    public void addMyPointData() {
        try{
            HashMap<String,String> map=new HashMap<>();
            int since_id=0;
            if(null!=pointRecordList&&pointRecordList.size()>0){
                // Example: if the last kept record has uid 42, the request uses since_id 42. With
                // no records kept, since_id stays 0, just as on a first load.
                since_id=pointRecordList.get(pointRecordList.size()-1).pointRecordBean.uid;
            }
            map.put("since_id", ""+since_id);
            // Created here so that load-more before any first load still has a list to append to.
            if(null==pointRecordList){
                pointRecordList=new ArrayList<>();
            }
            map.put("count", "20");
            PointsRecordApiBean pointsRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPointsRecord(map);
            // An empty or failed page is treated as the bottom of the list: a toast is shown and
            // the refresh indicator is turned off, while the list is left unchanged.
            if(null!=pointsRecordApiBean&&pointsRecordApiBean.success&&pointsRecordApiBean.data.list.size()>0){
                PointRecordItemBean pris;
                for(PointRecordBean p :pointsRecordApiBean.data.list){
                    pris=new PointRecordItemBean();
                    pris.point=p.point;
                    pris.creation_time=p.creation_time;
                    pris.display_remark=p.display_remark;
                    pris.pointRecordBean=p;
                    pointRecordList.add(pris);
                }
                // The whole list, old pages plus new ones, is passed to the view again.
                getView().setData(pointRecordList);
            }
            else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        }
        catch(Exception e){
            getView().showError();
            throw e;
        }
    }
}
