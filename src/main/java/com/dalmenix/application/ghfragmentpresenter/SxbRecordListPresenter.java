/*
 * Loads the user's saved order records in pages of 20 for a pull-down list and wraps each API
 * order in an app bean. setSavingOrdersData starts at offset 0 and replaces saveRecordList.
 * addSavingOrderData asks for the next page from the current list size and appends to it, so the
 * list size serves as the paging cursor. Both run under @Background and send the whole accumulated
 * list to the view.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghapibean.SxbOrderApiBean;
import com.dalmenix.application.ghbean.SxbOrderBeanApp;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SxbRecordListPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment>
        implements BaseRecordListIPresenter {

    /**
     * setSavingOrdersData replaces this list. addSavingOrderData appends to it and uses its size as
     * the next offset.
     */
    ArrayList<SxbOrderBeanApp> saveRecordList = new ArrayList<>();


    @Background
    @Override
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> queryMap = new HashMap();
            queryMap.put("offset", "0");
            queryMap.put("count", "20");
            SxbOrderApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSxbOrder(queryMap);
            getView().showContent();
            // The list is replaced only when the first page has rows. On an empty or failed
            // response the old list stays, and a later addSavingOrderData still starts from its
            // old size.
            if (response != null && response.success && response.data.size() > 0) {
                saveRecordList = new ArrayList<>();
                for (SxbOrderApiBean.SxbOrderBean w_bean : response.data) {
                    SxbOrderBeanApp sxobean = new SxbOrderBeanApp();
                    sxobean.setSxbOrderBean(w_bean);
                    saveRecordList.add(sxobean);
                }
                getView().showContent();
                getView().setData(saveRecordList);
            } else {
                getView().showEmpty();
            }

        } catch (Exception e) {
            // The view is put in its error state before the rethrow, so the failure is both shown
            // and passed on.
            getView().showError();
            throw e;
        }
    }

    @Background
    @Override
    public void addSavingOrderData() {
        try {
            HashMap<String, String> queryMap = new HashMap();
            // The offset is the number of rows already held. After a full first page of 20 rows,
            // this request asks for offset "20" and count "20".
            queryMap.put("offset", "" + saveRecordList.size());
            queryMap.put("count", "20");
            SxbOrderApiBean response = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSxbOrder(queryMap);
            if (response != null && response.success && response.data.size() > 0) {
                for (SxbOrderApiBean.SxbOrderBean w_bean : response.data) {
                    SxbOrderBeanApp sxobean = new SxbOrderBeanApp();
                    sxobean.setSxbOrderBean(w_bean);
                    saveRecordList.add(sxobean);
                }
                getView().showContent();
                getView().setData(saveRecordList);
            } else {
                // An empty or unsuccessful page counts as the end of the list: a toast is shown
                // and the spinner is stopped, and the rows already shown stay as they are.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
