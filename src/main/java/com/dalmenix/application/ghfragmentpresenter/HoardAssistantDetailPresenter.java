/*
 * Shows an asset summary and a list of pending-return holdings, loaded in pages of 20. getAsset
 * fetches the asset profile, passes it to the view, then calls setData(false) to load the first
 * page. setData rebuilds the shared arrayList from offset 0. addData appends the next page, using
 * arrayList's size as the offset, so it depends on setData having run first. Request failures
 * reach the view through errorHttp and errorNetWork.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AssetProfileApiBean;
import com.dalmenix.application.ghapibean.WaitBackListApiBean;
import com.dalmenix.application.ghbean.HoardAssistantDetailItemBean;
import com.dalmenix.application.ghfragmentipresenter.HoardAssistantDeailIPresenter;
import com.dalmenix.application.ghfragmentiview.HoardAssistantDetailIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HoardAssistantDetailPresenter extends GHPresenter<HoardAssistantDetailIView> implements HoardAssistantDeailIPresenter {

    /**
     * Every row loaded so far, in server order; setData replaces it and addData appends to it, and
     * its size is the next page's offset.
     */
    ArrayList<HoardAssistantDetailItemBean> arrayList = new ArrayList<>();

    @Override
    @Background
    public void getAsset() {
        AssetProfileApiBean assetApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAsset();
        // The list is only requested after the profile comes back with success; otherwise the view
        // goes straight to its empty state.
        if (assetApiBean != null && assetApiBean.success) {
            getView().setHeadInfo(assetApiBean);
            // The first load always sorts by creation time, newest first.
            setData(false);
        } else {
            getView().showEmpty();
        }
    }


    @Override
    @Background
    public void setData(boolean isSortByInterestEndDate) {
        HashMap<String, String> queryMap = new HashMap<>();
        // true sorts by interest end date, earliest first, and false sorts by creation time,
        // newest first; addData must be given the same choice so its offsets follow the same
        // order.
        if (isSortByInterestEndDate){
            queryMap.put("order_by", "interest_end_date");
            queryMap.put("order", "asc");
        } else {
            queryMap.put("order_by", "creation_time");
            queryMap.put("order", "desc");
        }

        // The first page always starts at 0 and asks for 20 rows.
        queryMap.put("offset", "" + 0);
        queryMap.put("count", "" + 20);
        WaitBackListApiBean listApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getWaitBackList(queryMap);
        // On a failed or empty answer the view shows empty and arrayList is left as it was.
        if (listApiBean != null && listApiBean.success && listApiBean.data.size() > 0) {
            // A fresh list drops rows that addData appended, so after a reload the next offset is
            // 20 again or fewer.
            arrayList = new ArrayList<>();
            // Each server row is copied field for field into a view item.
            for (WaitBackListApiBean.WaitBackListBean bean : listApiBean.data) {
                HoardAssistantDetailItemBean itemBean = new HoardAssistantDetailItemBean();
                itemBean.amount = bean.amount;
                itemBean.expected_profit = bean.expected_profit;
                itemBean.interest_end_date = bean.interest_end_date;
                itemBean.order_id = bean.order_id;
                itemBean.product_name = bean.product_name;
                itemBean.vendor = bean.vendor;
                itemBean.is_set_reinvest = bean.is_set_reinvest;
                itemBean.reinvest_text = bean.reinvest_text;
                arrayList.add(itemBean);
            }
            // The view gets the whole list held by this presenter.
            getView().setData(arrayList);
        } else {
            getView().showEmpty();
        }
    }

    @Override
    @Background
    public void addData(boolean isSortByInterestEndDate) {
        HashMap<String, String> queryMap = new HashMap<>();
        if (isSortByInterestEndDate){
            queryMap.put("order_by", "interest_end_date");
            queryMap.put("order", "asc");
        } else {
            queryMap.put("order_by", "creation_time");
            queryMap.put("order", "desc");
        }

        // The offset is the number of items already held. For example, 40 held gives offset 40 and
        // fetches items 40 to 59.
        queryMap.put("offset", "" + arrayList.size());
        // Same page size as setData, so offsets advance 20 at a time.
        queryMap.put("count", "" + 20);

        WaitBackListApiBean listApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getWaitBackList(queryMap);
        // A failed or empty page is read as the end of the list: a toast says so and the pull-up
        // spinner stops, and the view's data is not touched.
        if (listApiBean != null && listApiBean.success && listApiBean.data.size() > 0) {
            for (WaitBackListApiBean.WaitBackListBean bean : listApiBean.data) {
                HoardAssistantDetailItemBean itemBean = new HoardAssistantDetailItemBean();
                itemBean.amount = bean.amount;
                itemBean.expected_profit = bean.expected_profit;
                itemBean.interest_end_date = bean.interest_end_date;
                itemBean.order_id = bean.order_id;
                itemBean.product_name = bean.product_name;
                itemBean.vendor = bean.vendor;
                itemBean.is_set_reinvest = bean.is_set_reinvest;
                itemBean.reinvest_text = bean.reinvest_text;
                arrayList.add(itemBean);
            }
            // The whole accumulated list is passed again, not only the new page.
            getView().setData(arrayList);
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            getView().setRefreshing(false);
        }
    }

    /**
     * The base handler runs first, then the view switches to its error state.
     */
    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        getView().showError();
    }

    @Override
    public void errorNetWork() {
        // The base handler runs first, then the view shows its network error state.
        super.errorNetWork();
        getView().showNetError();
    }
}
