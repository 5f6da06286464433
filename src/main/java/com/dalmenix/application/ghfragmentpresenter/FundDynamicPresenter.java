/*
 * Loads a fund's news feed one page at a time for the view. A first call resets the cursor and the
 * list, and later calls ask for the next page from the stored cursor and append to it. Both
 * methods request pages of 20 through getQueryMap, copy each returned news entry into an item
 * bean, and add the beans to localItems, which is handed to the view. since_id is the cursor
 * shared by both methods, so getFundDynamicList must run before getMoreFundDynamicList for paging
 * to start from the server's first cursor.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundDynamicApiBean;
import com.dalmenix.application.ghbean.FundDynamicItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundDynamicIPresenter;
import com.dalmenix.application.ghfragmentiview.FundDynamicIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FundDynamicPresenter extends GHPresenter<FundDynamicIView> implements FundDynamicIPresenter {
    /**
     * Paging cursor from the server's last response, where 0 asks for the first page;
     * getMoreFundDynamicList sends it and replaces it after each non-empty page.
     */
    private int since_id;
    /**
     * Every item loaded since the last reset, in arrival order; this same list object is passed to
     * the view on each update, so later pages extend it.
     */
    private ArrayList<FundDynamicItemBean> localItems = new ArrayList<>();

    @Background
    @Override
    public void getFundDynamicList(String fundCode) {
        try {
            // Old items and the cursor are dropped before the request, so a refresh never mixes
            // items from a previous fund or session with the new first page.
            clearLocalItems();
            since_id = 0;
            Map<String, Integer> queryMap = getQueryMap(0);
            FundDynamicApiBean fundDynamicList = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundDynamicList(fundCode, queryMap);
            if (fundDynamicList != null && fundDynamicList.success) {
                if (fundDynamicList.data != null) {
                    // Storing the cursor from this response lets the next getMoreFundDynamicList
                    // continue right after this page.
                    since_id = fundDynamicList.data.since_id;
                    ArrayList<FundDynamicItemBean> dataList = new ArrayList<>();
                    for (FundDynamicApiBean.New aNew : fundDynamicList.data.news) {
                        FundDynamicItemBean itemBean = new FundDynamicItemBean();
                        itemBean.digest = aNew.digest;
                        itemBean.content = aNew.content;
                        itemBean.create_time = aNew.create_time;
                        itemBean.has_detail = aNew.has_detail;
                        itemBean.is_read = aNew.is_read;
                        itemBean.news_id = aNew.news_id;
                        itemBean.title = aNew.title;
                        dataList.add(itemBean);
                    }
                    localItems.addAll(dataList);
                    // The view receives the whole accumulated list, not just this page.
                    getView().setData(localItems);
                }
            }
        } finally {
            // Placed in finally so the refresh indicator stops whether the response succeeded,
            // failed or an exception was thrown.
            getView().setRefreshing(false);
        }

    }

    @Background
    @Override
    public void getMoreFundDynamicList(String fundCode) {
        try {
            Map<String, Integer> queryMap = getQueryMap(since_id);
            FundDynamicApiBean fundDynamicList = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundDynamicList(fundCode, queryMap);
            if (fundDynamicList != null && fundDynamicList.success) {
                if (fundDynamicList.data != null) {
                    ArrayList<FundDynamicItemBean> dataList = new ArrayList<>();
                    // An empty or missing news list means there is no further page, so since_id
                    // stays unchanged and the user sees the bottom-of-list message.
                    if (fundDynamicList.data.news!=null &&fundDynamicList.data.news.size()>0) {
                        // The cursor only advances on a non-empty page, so the next request after
                        // an empty one asks from the same point.
                        since_id = fundDynamicList.data.since_id;
                        for (FundDynamicApiBean.New aNew : fundDynamicList.data.news) {
                            FundDynamicItemBean itemBean = new FundDynamicItemBean();
                            itemBean.digest = aNew.digest;
                            itemBean.content = aNew.content;
                            itemBean.create_time = aNew.create_time;
                            itemBean.has_detail = aNew.has_detail;
                            itemBean.is_read = aNew.is_read;
                            itemBean.news_id = aNew.news_id;
                            itemBean.title = aNew.title;
                            dataList.add(itemBean);
                        }
                        localItems.addAll(dataList);
                        getView().setData(localItems);
                    }else{
                        GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                    }


                }
            }
        } finally {
            getView().setRefreshing(false);
        }

    }

    /**
     * 清除本地数据
     */
    private void clearLocalItems() {
        localItems.clear();
    }

    /**
     * The parameter shadows the field; for example, getQueryMap(0) yields since_id=0 and limit=20.
     */
    private Map<String, Integer> getQueryMap(int since_id) {
        Map<String, Integer> queryMap = new HashMap<>();
        queryMap.put("since_id", since_id);
        queryMap.put("limit", 20);
        return queryMap;
    }
}
