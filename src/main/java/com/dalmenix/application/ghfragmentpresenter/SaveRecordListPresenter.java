/*
 * Loads a user's saving orders from the server in pages of 20 and turns each API record into a
 * display item for a list view. setSavingOrdersData fetches the first page and replaces the held
 * list. addSavingOrderData requests the next page, using the current list size as the offset, and
 * appends to the list. Both pass the whole accumulated list to the view. On an exception, both
 * switch the view to its error state and then rethrow.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghapibean.SaveRecordApiBean;
import com.dalmenix.application.ghbean.SaveRecordItemBean;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveRecordListPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter {

    /**
     * Shared by both loaders: the first-page load replaces it, and paging appends to it. Its size
     * is the offset for the next page.
     */
    ArrayList<SaveRecordItemBean> saveRecordList = new ArrayList<>();
    int position = 0;

    @Override
    @Background
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("offset", "0");
            map.put("count", "" + 20);
            SaveRecordApiBean saveRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrderList(map);
            // An empty page counts the same as a failed response: the view shows its empty state.
            if (saveRecordApiBean != null && saveRecordApiBean.success && saveRecordApiBean.data.size() > 0) {
                // A new list is started so that a reload drops rows added by earlier paging and
                // the offset goes back to the first page.
                saveRecordList = new ArrayList<>();
                for (SaveRecordApiBean.SaveRecordBean data : saveRecordApiBean.data) {
                    SaveRecordItemBean saveRecordItemBean = new SaveRecordItemBean();
                    // Each API record is copied field by field, and amount becomes a string. The
                    // vendor ends up in parnter, and the status color and text come from the
                    // nested status object.
                    saveRecordItemBean.amount = data.amount + "";
                    saveRecordItemBean.created_at = data.creation_time;
                    saveRecordItemBean.order_id = data.order_id;
                    saveRecordItemBean.parnter = data.vendor;
                    saveRecordItemBean.status_color = data.status.color;
                    saveRecordItemBean.status_text = data.status.text;
                    saveRecordList.add(saveRecordItemBean);
                }
                getView().showContent();
                getView().setData(saveRecordList);
            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            // The error view is shown first; rethrowing still lets the exception reach whatever
            // runs this background method.
            getView().showError();
            throw e;
        }
    }

    @Override
    @Background
    public void addSavingOrderData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The offset is the number of rows already held. For example, 40 rows after two pages
            // requests the third page.
            map.put("offset", saveRecordList.size() + "");
            map.put("count", "" + 20);
            SaveRecordApiBean saveRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSavingOrderList(map);
            // An empty page is read as the end of the list, not as an error.
            if (saveRecordApiBean != null && saveRecordApiBean.success && saveRecordApiBean.data.size() > 0) {
                for (SaveRecordApiBean.SaveRecordBean data : saveRecordApiBean.data) {
                    SaveRecordItemBean saveRecordItemBean = new SaveRecordItemBean();
                    saveRecordItemBean.amount = data.amount + "";
                    saveRecordItemBean.created_at = data.creation_time;
                    saveRecordItemBean.order_id = data.order_id;
                    saveRecordItemBean.parnter = data.vendor;
                    saveRecordItemBean.status_color = data.status.color;
                    saveRecordItemBean.status_text = data.status.text;
                    saveRecordList.add(saveRecordItemBean);

                }
                getView().showContent();
                // The whole accumulated list is passed, not just the new page. For example, after
                // two pages the view receives 40 rows.
                getView().setData(saveRecordList);
            } else {
                // The list is left unchanged, so the next call asks for the same offset again.
                // Stopping the refresh indicator ends the pull-to-load state.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            // Unlike the first-page load, a paging failure also replaces the content with the
            // error view.
            getView().showError();
            throw e;
        }
    }
}
