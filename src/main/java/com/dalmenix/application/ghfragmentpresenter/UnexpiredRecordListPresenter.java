/*
 * Loads due saving orders from the server in pages of 20 and gives the view a flat list in which a
 * record is flagged when it opens a new month group. setSavingOrdersData rebuilds the shared
 * saveRecordList from offset 0. addSavingOrderData appends the next page, using the list size as
 * its offset, so a reload also resets paging. Both show the error state on failure and rethrow the
 * exception.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghapibean.SavingOrderBean;
import com.dalmenix.application.ghapibean.SavingOrdersApiBean;
import com.dalmenix.application.ghbean.SaveRecordBean;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class UnexpiredRecordListPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter {

    /**
     * Replaced on a reload and appended to on each further page; its size is the next page offset.
     */
    ArrayList<SaveRecordBean> saveRecordList = new ArrayList<SaveRecordBean>();
    int position = 0;

    /**
     * Fetches the first page and rebuilds the list. A null response, a failed flag or zero records
     * shows the empty state and keeps the old list.
     */
    @Override
    @Background
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("offset","0");
            paramsMap.put("count","20");
            paramsMap.put("only_due","True");

            SavingOrdersApiBean entity = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrder(paramsMap);
            getView().showContent();

            if (entity != null && entity.success && entity.data.size() > 0) {
                saveRecordList = new ArrayList<SaveRecordBean>();
                // -1 so that the first record always starts a month group (getMonth() is 0-based)
                int tmpMonth = -1;
                for (SavingOrderBean bean : entity.data) {
                    SaveRecordBean beanRecord = new SaveRecordBean();
                    // A header flag is set whenever a record's month number differs from the
                    // previous record's; months 5, 5, 4 give the flags true, false, true.
                    int dataAsMonth = GHStringUtils.getDateForISO8601(bean.created_at).getMonth();
                    if (dataAsMonth != tmpMonth) {
                        tmpMonth = dataAsMonth;
                        beanRecord.setSavingOrderBean(bean, true);
                    } else
                        beanRecord.setSavingOrderBean(bean, false);
                    saveRecordList.add(beanRecord);
                }

                getView().setData(saveRecordList);

            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            // Rethrowing after showing the error lets the caller still see the failure.
            getView().showError();
            throw e;
        }

    }

    @Override
    @Background
    public void addSavingOrderData() {
        try {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            // The offset is the number of records already loaded. For example, 40 loaded records
            // ask for offset 40.
            paramsMap.put("offset",""+ saveRecordList.size());
            paramsMap.put("count","20");
            paramsMap.put("only_due","True");
            int tmpMonth = -1;
            SavingOrdersApiBean entity = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrder(paramsMap);
            if (entity != null && entity.success && entity.data.size() > 0) {
                // Seeding tmpMonth from the last loaded record stops the first new record from
                // repeating a header when the page continues that month. With an empty list it
                // stays -1 and opens a group.
                if (saveRecordList.size() != 0)
                    tmpMonth = GHStringUtils.getDateForISO8601(saveRecordList.get(saveRecordList.size() - 1).created_at).getMonth();
                for (SavingOrderBean bean : entity.data) {
                    SaveRecordBean beanRecord = new SaveRecordBean();
                    int dataAsMonth = GHStringUtils.getDateForISO8601(bean.created_at).getMonth();
                    if (dataAsMonth != tmpMonth) {
                        tmpMonth = dataAsMonth;
                        beanRecord.setSavingOrderBean(bean, true);
                    } else
                        beanRecord.setSavingOrderBean(bean, false);
                    saveRecordList.add(beanRecord);
                }
                getView().showContent();
                getView().setData(saveRecordList);
            } else {
                // An empty or failed response is treated as the end of the list: a toast says so,
                // the refresh indicator stops and the list is left unchanged.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }

    }

}
