/*
 * Loads the signed-in user's saving orders twenty at a time on a background thread and gives them
 * to a record-list view. It marks the first record of each calendar month so the list can show
 * month headers. setSavingOrdersData starts a fresh list from offset 0. addSavingOrderData appends
 * the next page, using the current list size as the offset, so it depends on an earlier successful
 * first load. Both hand the whole accumulated saveRecordList to the view each time, and any
 * exception shows the error state and is rethrown.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.SavingOrderBean;
import dalmenix.com.application.ghapibean.SavingOrdersBean;
import dalmenix.com.application.ghbean.SaveRecordBean;
import dalmenix.com.application.ghfragmentipresenter.BaseRecordListIPresenter;
import dalmenix.com.application.ghfragmentiview.BaseRecordListIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveRecordListPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter {

    /**
     * Records gathered across pages; the first load creates the list and each later page grows it.
     */
    ArrayList<SaveRecordBean> saveRecordList;
    int position = 0;
    private int tabNum = 0;

    @Override
    @Background
    public void setSavingOrdersData() {
        try{
            HashMap<String, String> map = new HashMap<>();
            map.put("offset","0");
            map.put("count","20");
            SavingOrdersBean savingOrdersBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrder(map);

            // -1 so that the first record always starts a month group (getMonth() is 0 for January)
            int position = -1;
            // A null, unsuccessful or empty response shows the empty state, not the error state.
            if (null != savingOrdersBean && savingOrdersBean.success && savingOrdersBean.data.size() > 0) {
                saveRecordList=new ArrayList();
                for (SavingOrderBean savingOrderBean : savingOrdersBean.data) {
                    SaveRecordBean saveRecordBean = new SaveRecordBean();
                    // Only the month of each record is compared with the month of the one before
                    // it. Orders in months 5, 5 and 4 give header flags true, false and true.
                    int month = GHStringUtils.getDateForISO8601(savingOrderBean.created_at).getMonth();
                    if (month != position) {
                        position = month;
                        saveRecordBean.setSavingOrderBean(savingOrderBean, true);
                    } else {
                        saveRecordBean.setSavingOrderBean(savingOrderBean, false);
                    }
                    saveRecordList.add(saveRecordBean);
                }
                getView().showContent();
                // The view receives the list object itself, and later pages keep appending to that
                // same list.
                getView().setData(saveRecordList);
            } else {
                getView().showEmpty();
            }
        }catch (Exception e){
            getView().showError();
            // The exception is rethrown after the error state is shown, so the failure still
            // leaves the background method.
            throw e;
        }

    }

    @Override
    @Background
    public void addSavingOrderData() {
        try{
            HashMap<String, String> map = new HashMap<>();
            // The offset equals the number of records already held: after one full page of 20 the
            // next request asks for offset 20, count 20.
            map.put("offset",saveRecordList.size()+"");
            map.put("count","20");
            SavingOrdersBean savingOrdersBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrder(map);

            int position = -1;
            if (null != savingOrdersBean && savingOrdersBean.success && savingOrdersBean.data.size() > 0) {
                // The month is seeded from the last record already shown. A page that continues
                // the same month therefore does not repeat its header, while a different month
                // still starts a new group.
                if (saveRecordList.size() != 0){
                    position=GHStringUtils.getDateForISO8601(saveRecordList.get(saveRecordList.size()-1).created_at).getMonth();
                }

                for (SavingOrderBean savingOrderBean : savingOrdersBean.data) {
                    SaveRecordBean saveRecordBean = new SaveRecordBean();
                    int month = GHStringUtils.getDateForISO8601(savingOrderBean.created_at).getMonth();
                    if (month != position) {
                        position = month;
                        saveRecordBean.setSavingOrderBean(savingOrderBean, true);
                    } else {
                        saveRecordBean.setSavingOrderBean(savingOrderBean, false);
                    }
                    saveRecordList.add(saveRecordBean);
                }
                getView().showContent();
                // The whole list, not only the new page, is passed to the view.
                getView().setData(saveRecordList);
            } else {
                // An empty or failed page is treated as the end of the list. A toast is shown and
                // the refresh indicator is stopped, and the existing records are left as they are.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        }catch (Exception e){
            getView().showError();
            throw e;
        }
    }
}
