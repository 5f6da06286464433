/*
 * Loads the cash-treasure daily profit history, 20 entries per page and optionally filtered by a
 * period, into a list view along with a total. setData reloads from page 1 and resets the page
 * counter; addData fetches the page held in page and appends it. Both methods turn each server
 * entry into an item bean that holds the amount as text.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.CashTreasureHistoryProfitApiBean;
import com.dalmenix.application.ghbean.CashTreasureProfitDetailItemBean;
import com.dalmenix.application.ghfragmentipresenter.CashTreasureProfitDetailFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.CashTreasureProfitDetailFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CashTreasureProfitDetailFragmentPresenter extends GHPresenter<CashTreasureProfitDetailFragmentIView> implements CashTreasureProfitDetailFragmentIPresenter {
    /**
     * Next page for addData; it starts at 2 because setData loads page 1 itself.
     */
    private int page = 2;
    /**
     * Shared by both methods: setData empties it, addData appends to it, and the same list is
     * handed to the view each time.
     */
    ArrayList<CashTreasureProfitDetailItemBean> arrayList = new ArrayList<>();

    @Override
    @Background
    public void setData(String graph_during) {
        arrayList.clear();
        page = 2;
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 20);
        // graph_during is sent only when non-empty, so null or an empty string asks for the
        // unfiltered history.
        if (StringUtils.isNotEmpty(graph_during)) {
            map.put("graph_during", graph_during);
        }
        CashTreasureHistoryProfitApiBean mApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureHistoryYield(map);
        // data and data.list are read without a null check, so a successful response must include
        // them. An empty list shows the empty view with a total of 0.00.
        if (mApiBean != null && mApiBean.success && mApiBean.data.list.size() > 0) {
            getView().showEmptyView(false);
            // yield_sum is turned into text by string concatenation, so it appears exactly as Java
            // prints the value.
            getView().setTotalProfit(graph_during, mApiBean.data.yield_sum + "");
            for (CashTreasureHistoryProfitApiBean.CashTreasureHistoryProfit data : mApiBean.data.list) {
                CashTreasureProfitDetailItemBean bean = new CashTreasureProfitDetailItemBean();
                bean.amount = data.amount + "";
                bean.day = data.day;
                arrayList.add(bean);
            }
            getView().setData(arrayList);
        } else {
            getView().showContent();
            getView().showEmptyView(true);
            getView().setTotalProfit(graph_during, "0.00");
        }
    }

    @Override
    @Background
    public void addData(String graph_during) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("limit", 20);
            if (StringUtils.isNotEmpty(graph_during)) {
                map.put("graph_during", graph_during);
            }
            CashTreasureHistoryProfitApiBean mApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getCashTreasureHistoryYield(map);
            if (mApiBean != null && mApiBean.success && mApiBean.data.list.size() > 0) {
                getView().setTotalProfit(graph_during, mApiBean.data.yield_sum + "");
                for (CashTreasureHistoryProfitApiBean.CashTreasureHistoryProfit data : mApiBean.data.list) {
                    CashTreasureProfitDetailItemBean bean = new CashTreasureProfitDetailItemBean();
                    bean.amount = data.amount + "";
                    bean.day = data.day;
                    arrayList.add(bean);
                }
                getView().setData(arrayList);
                // page advances only on a non-empty page, so after the bottom-of-list toast the
                // next pull asks for the same page again.
                page++;
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            }
        } finally {
            getView().setRefreshing(false);
        }
    }
}
