/*
 * Loads the user's order records in pages of 20 by offset, turns each into an OrderRecordPlanBean
 * with status text and colour, and hands the growing list to the view. setSavingOrdersData
 * replaces saveRecordList with the first page. addSavingOrderData uses the current list size as
 * the next offset and appends to the same list. Both methods show the error view and rethrow on
 * any exception.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghapibean.OrderRecordApiBean;
import com.dalmenix.application.ghapibean.OrderRecordBean;
import com.dalmenix.application.ghbean.OrderRecordPlanBean;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：投资记录界面
 */
public class PaymentRecordPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter{
    int position = 0;
    /**
     * Starts empty, so calling addSavingOrderData before any load asks for offset 0.
     */
    ArrayList<OrderRecordPlanBean> saveRecordList = new ArrayList<>();

    @Background
    @Override
    public void setSavingOrdersData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The first page always starts at offset 0 with a count of 20.
            map.put("offset", "0");
            map.put("count", "20");
            OrderRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSOrderList(map);
            // Content is shown before the reply is checked, so the empty view below replaces it
            // when there are no records.
            getView().showContent();
            if (apiBean != null && apiBean.success && apiBean.data.size() > 0) {
                // A new list replaces the old one, dropping pages appended earlier.
                saveRecordList = new ArrayList<>();
                for (OrderRecordBean bean : apiBean.data) {
                    OrderRecordPlanBean orderRecordPlanBean = new OrderRecordPlanBean();
                    orderRecordPlanBean.order_id = bean.order_id;
                    orderRecordPlanBean.refunds_amount = bean.amount;
                    orderRecordPlanBean.refunds_date = bean.refund_date;
                    // "backed" and "redeemed" get the backed text and colour, and the six
                    // in-progress statuses share the backing text and colour. Any other status
                    // leaves status_color and status_text at the bean's defaults. A null status
                    // throws NullPointerException from the string switch, which ends up in the
                    // catch block.
                    switch (bean.status) {
                        case "backed":
                        case "redeemed":
                            orderRecordPlanBean.status_color = GHHelper.getInstance().getResources().getColor(R.color.GHFF7ACC5C);
                            orderRecordPlanBean.status_text = GHHelper.getInstance().getResources().getString(R.string.return_money_backed);
                            break;
                        case "waiting_back":
                        case "applyed":
                        case "redeeming":
                        case "earning":
                        case "withdrawing":
                        case "backing":
                            orderRecordPlanBean.status_color = GHHelper.getInstance().getResources().getColor(R.color.GHFF5FCDE4);
                            orderRecordPlanBean.status_text = GHHelper.getInstance().getResources().getString(R.string.return_money_backing);
                            break;
                    }
                    orderRecordPlanBean.vendor = bean.vendor;
                    saveRecordList.add(orderRecordPlanBean);
                }
                getView().setData(saveRecordList);
            } else {
                // With no data the empty view is shown and saveRecordList keeps its previous
                // contents.
                getView().showEmpty();
            }
        } catch (Exception e) {
            // The view shows its error state, then the exception is rethrown to the caller.
            getView().showError();
            throw e;
        }
    }

    @Background
    @Override
    public void addSavingOrderData() {
        try {
            HashMap<String, String> map = new HashMap<>();
            // The offset is the number of rows already held: after two full pages the list has 40
            // items, so "40" requests the third page.
            map.put("offset", saveRecordList.size() + "");
            map.put("count", "20");
            OrderRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSOrderList(map);
            if (apiBean != null && apiBean.success && apiBean.data.size() > 0) {
                for (OrderRecordBean orderRecordBean : apiBean.data) {
                    OrderRecordPlanBean orderRecordPlanBean = new OrderRecordPlanBean();
                    orderRecordPlanBean.order_id = orderRecordBean.order_id;
                    orderRecordPlanBean.refunds_amount = orderRecordBean.amount;
                    orderRecordPlanBean.refunds_date = orderRecordBean.refund_date;
                    switch (orderRecordBean.status) {
                        case "backed":
                        case "redeemed":
                            orderRecordPlanBean.status_color = GHHelper.getInstance().getResources().getColor(R.color.GHFF7ACC5C);
                            orderRecordPlanBean.status_text = GHHelper.getInstance().getResources().getString(R.string.return_money_backed);
                            break;
                        case "waiting_back":
                        case "applyed":
                        case "redeeming":
                        case "earning":
                        case "withdrawing":
                        case "backing":
                            orderRecordPlanBean.status_color = GHHelper.getInstance().getResources().getColor(R.color.GHFF5FCDE4);
                            orderRecordPlanBean.status_text = GHHelper.getInstance().getResources().getString(R.string.return_money_backing);
                            break;
                    }
                    orderRecordPlanBean.vendor = orderRecordBean.vendor;
                    saveRecordList.add(orderRecordPlanBean);
                }
                // The whole accumulated list is passed on each append, not only the new rows.
                getView().showContent();
                getView().setData(saveRecordList);
            }else {
                // An empty or failed page shows the bottom-of-list toast and stops the refresh
                // indicator without changing the list.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
