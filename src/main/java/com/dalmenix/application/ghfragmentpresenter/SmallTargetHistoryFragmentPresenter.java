/*
 * Pages through the user's small-target history for a pull-down list fragment. getData reloads
 * page 1 and replaces the shared list, while addData requests the page held in page and appends to
 * the list. Both convert each API item into a SmallTargetHistoryItemBean and hand the whole
 * accumulated list to the view. The page counter ties the two together: getData resets it to 2 and
 * each non-empty addData advances it, so addData continues from the last getData.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SmallTargetHistoryApiBean;
import com.dalmenix.application.ghbean.SmallTargetHistoryItemBean;
import com.dalmenix.application.ghfragmentipresenter.SmallTargetHistoryFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SmallTargetHistoryFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements SmallTargetHistoryFragmentIPresenter {


    /**
     * Rows accumulated across pages; the same list instance is passed to the view on every update.
     */
    ArrayList<SmallTargetHistoryItemBean> arrayList = new ArrayList<>();
    /**
     * Next page for addData to request; page 1 is loaded by getData, so the counter starts at 2.
     */
    private int page =2;



    @Override
    @Background
    public void getData() {
        // The page size is 20 in both methods.
        HashMap map = new HashMap<>();
        map.put("page",1);
        map.put("limit",20);
        SmallTargetHistoryApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSmallTargetHistory(map);
        // An empty or missing first page leaves the old rows and the page counter untouched and
        // sends nothing to the view.
        if(data!=null&&data.data.size()>0){
            // The list is cleared and the counter reset only after a non-empty response, so a
            // refresh that returns nothing keeps the current rows.
            arrayList.clear();
            page = 2;
            for(SmallTargetHistoryApiBean.SmallTargetDetailApiBeanContent bean : data.data){
                SmallTargetHistoryItemBean smallTargetHistoryItemBean = new SmallTargetHistoryItemBean();
                smallTargetHistoryItemBean.product_name = bean.product_name;
                // Several API fields are renamed for the item: build_time becomes end_time,
                // product_code becomes fof_code, risk_ability becomes risk_level and
                // during_time_info becomes hold_time.
                smallTargetHistoryItemBean.end_time = bean.build_time;
                smallTargetHistoryItemBean.target_rate = bean.target_rate;
                smallTargetHistoryItemBean.status = bean.status;
                smallTargetHistoryItemBean.fof_code = bean.product_code;
                smallTargetHistoryItemBean.product_name = bean.product_name;
                smallTargetHistoryItemBean.risk_level = bean.risk_ability;
                smallTargetHistoryItemBean.start_amount = bean.start_amount;
                smallTargetHistoryItemBean.real_rate = bean.real_rate;
                smallTargetHistoryItemBean.run_days = bean.run_days +"";
                smallTargetHistoryItemBean.hold_time = bean.during_time_info;
                smallTargetHistoryItemBean.start_time = bean.start_time;
                smallTargetHistoryItemBean.buy_h5_url = bean.buy_h5_url;
                arrayList.add(smallTargetHistoryItemBean);
            }
            getView().setData(arrayList);
        }
    }

    @Override
    @Background
    public void addData() {
        HashMap map = new HashMap<>();
        // For example, right after getData the page is 2, so this asks for rows 21 to 40; a
        // non-empty answer moves the counter to 3.
        map.put("page",page);
        map.put("limit",20);
        SmallTargetHistoryApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSmallTargetHistory(map);
        if(data!=null&&data.data.size()>0){
            for(SmallTargetHistoryApiBean.SmallTargetDetailApiBeanContent bean : data.data){
                SmallTargetHistoryItemBean smallTargetHistoryItemBean = new SmallTargetHistoryItemBean();
                smallTargetHistoryItemBean.product_name = bean.product_name;
                smallTargetHistoryItemBean.end_time = bean.build_time;
                smallTargetHistoryItemBean.target_rate = bean.target_rate;
                smallTargetHistoryItemBean.status = bean.status;
                smallTargetHistoryItemBean.fof_code = bean.product_code;
                smallTargetHistoryItemBean.product_name = bean.product_name;
                smallTargetHistoryItemBean.risk_level = bean.risk_ability;
                smallTargetHistoryItemBean.start_amount = bean.start_amount;
                smallTargetHistoryItemBean.real_rate = bean.real_rate;
                smallTargetHistoryItemBean.run_days = bean.run_days +"";
                smallTargetHistoryItemBean.hold_time = bean.during_time_info;
                smallTargetHistoryItemBean.start_time = bean.start_time;
                smallTargetHistoryItemBean.buy_h5_url = bean.buy_h5_url;
                arrayList.add(smallTargetHistoryItemBean);
            }
            // The counter moves only on a non-empty result, so an empty request is made again with
            // the same page next time.
            page++;
            getView().setData(arrayList);
        }else{
            // An empty or missing page shows the isbottom toast and stops the refresh indicator,
            // with no change to the list.
            GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            getView().setRefreshing(false);
        }
    }
}
