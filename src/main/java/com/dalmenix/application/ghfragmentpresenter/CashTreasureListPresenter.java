/*
 * Loads the paged cash-treasure transaction list for one fund and feeds it to a pull-down list
 * view. initData must set the fund code first. setData drops the cached items and fetches page 1;
 * addData works out the next page from how many items are held and fetches it. Two parallel lists
 * are kept, display beans for the view and the raw server records, at the same indexes. That lets
 * getItemDetail turn a tapped position back into a server record and open its detail page.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.CashTreasureRecordApiBean;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.application.ghbean.TransactionRecordItemBean;
import com.dalmenix.application.ghfragmentipresenter.CashTreasureRecordIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的超级现金宝交易记录页面      Presenter
 */
public class CashTreasureListPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment>
        implements CashTreasureRecordIPresenter {
    /**
     * Both constants must give the same page size: the int drives the page arithmetic, and the
     * string is sent as limit.
     */
    private final int MAX_PER_PAGE = 20;
    private final String MAX_COUNT_PER_PAGE = "20";

    /**
     * Null after clearLocalItems until a non-empty response arrives; while it is null, the next
     * request asks for page 1.
     */
    ArrayList<TransactionRecordItemBean> localItems;
    ArrayList<CashTreasureRecordApiBean.CashTreasureRecordBean> serviceItems;
    String fundCode;

    @Override
    public void initData(String code) {
        fundCode = code;
    }

    private Map<String, String> getQueryMap() {
        Map<String, String> queryParams = new HashMap<String, String>();
        // The next page is the count of full or partial pages held, plus one. 20 items give
        // (20+19)/20+1 = 2; 35 items give 54/20+1 = 3.
        queryParams.put("page", localItems == null ? "1" : String.valueOf((localItems.size() + MAX_PER_PAGE - 1) / MAX_PER_PAGE + 1));
        queryParams.put("limit", MAX_COUNT_PER_PAGE);
        queryParams.put("fund_code", fundCode);
        return queryParams;
    }


    /**
     * 清空缓存
     */
    private void clearLocalItems() {
        // Dropping both lists makes getQueryMap ask for page 1 and makes getItemDetail ignore taps
        // until new data arrives.
        localItems = null;
        serviceItems = null;
    }

    /**
     * 服务器的 bean list 转换成自己的 bean list
     */
    private void setLocalItemBeans(List<CashTreasureRecordApiBean.CashTreasureRecordBean> serviceItemBeans) {
        // A null list changes nothing. An empty list still creates the two lists, left empty.
        if (serviceItemBeans == null)
            return;
        int itemCount = serviceItemBeans.size();
        // Both lists are created together and appended in the same order, so index i in localItems
        // describes index i in serviceItems.
        if (localItems == null) {
            localItems = new ArrayList<TransactionRecordItemBean>();
            serviceItems = new ArrayList<>();

        }
        for (int i = 0; i < itemCount; i++) {
            TransactionRecordItemBean localItem = new TransactionRecordItemBean();
            localItem.setCashTreasureData(serviceItemBeans.get(i));
            localItems.add(localItem);
        }
        serviceItems.addAll(serviceItemBeans);
    }

    @Override
    @Background
    public void setData() {
        try {
            // Clearing first makes this a full refresh from page 1; if the request then fails, the
            // old items are already gone.
            clearLocalItems();
            Map<String, String> queryParams = getQueryMap();

            CashTreasureRecordApiBean apiData = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureDeals(queryParams);
            ArrayList<CashTreasureRecordApiBean.CashTreasureRecordBean> serverBeans = null;
            if (apiData != null && apiData.success) {
                serverBeans = apiData.data;
            }
            if (serverBeans != null && serverBeans.size() > 0) {
                setLocalItemBeans(serverBeans);
                getView().showContent();
                getView().setData(localItems);
            } else {
                // A failed or empty response shows the empty state; only a thrown exception shows
                // the error state.
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
        } finally {
            // The refresh indicator is stopped on every path, the error path included.
            getView().setRefreshing(false);
        }
    }

    @Override
    @Background
    public void addData() {
        try {
            // The page comes from the current item count. Existing items stay, new ones are
            // appended, and the whole list is passed to the view again.
            Map<String, String> queryParams = getQueryMap();
            CashTreasureRecordApiBean apiData = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureDeals(queryParams);
            if (apiData != null && apiData.success) {
                ArrayList<CashTreasureRecordApiBean.CashTreasureRecordBean> serverBeans = apiData.data;
                if (serverBeans != null && serverBeans.size() > 0) {
                    setLocalItemBeans(serverBeans);
                    getView().showContent();
                    getView().setData(localItems);
                } else {
                    // An empty page is taken as the end of the list: nothing is appended and a
                    // bottom-of-list toast is shown.
                    GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                }
            } else {
                L.i("success = " + (apiData != null && apiData.success));
            }

        } finally {
            // Runs before any exception leaves the method, since addData has no catch block; a
            // failed response is only logged.
            getView().setRefreshing(false);
        }
    }

    /**
     * 获取单个交易详情
     */
    @Override
    public void getItemDetail(int position) {
        // position must index serviceItems. Nothing opens if the lists were cleared by a refresh
        // or the position is no longer in the list.
        ArrayList<CashTreasureRecordApiBean.CashTreasureRecordBean> items = serviceItems;
        if (items == null || position < 0 || position >= items.size())
            return;
        CashTreasureRecordApiBean.CashTreasureRecordBean serviceBean = items.get(position);
        GHGoActivityUtils.goSMFundTransactionDetail(convertServiceData(serviceBean));
    }

    /**
     * 转换成 自己想要的 类型
     */
    private SMFundTransactionRecordBean convertServiceData(CashTreasureRecordApiBean.CashTreasureRecordBean serviceBean) {
        // Maps a list record into a detail bean. The fund name comes from the app's cash_treasure
        // string, not from the record, and explain_info goes to info. trade_type_text and status
        // must be non-null, because their text and color are read.
        CashTreasureTransactionRecordBean bean = new CashTreasureTransactionRecordBean();
        bean.bank_info = serviceBean.bank_info;
        bean.apply_amount = serviceBean.apply_amount;
        bean.apply_shares = serviceBean.apply_shares;
        bean.fund_name = GHHelper.getInstance().getString(R.string.cash_treasure);
        bean.fund_code = serviceBean.fund_code;
        bean.nav = serviceBean.nav;
        bean.apply_serial = serviceBean.apply_serial;
        bean.apply_time = serviceBean.apply_time;
        bean.bank_card = serviceBean.bank_card;
        bean.cancel_deadline = serviceBean.cancel_deadline;
        bean.complete_time = serviceBean.complete_time;
        bean.confirm_amount = serviceBean.confirm_amount;
        bean.confirm_shares = serviceBean.confirm_shares;
        bean.poundage = serviceBean.poundage;
        bean.trade_type = serviceBean.trade_type;
        bean.trade_type_text = serviceBean.trade_type_text.text;
        bean.apply_shares = serviceBean.apply_shares;
        bean.confirm_flag = serviceBean.confirm_flag;
        bean.trade_account = serviceBean.trade_account;
        bean.is_trans = serviceBean.is_trans;
        bean.trade_type_text_color = serviceBean.trade_type_text.color;
        bean.status_text = serviceBean.status.text;
        bean.from_name = serviceBean.from_name;
        bean.fof_name = serviceBean.fof_name;
        bean.product_code = serviceBean.product_code;
        bean.from_code = serviceBean.from_code;
        bean.departure_date = serviceBean.departure_date;
        bean.to_name = serviceBean.to_name;
        bean.to_code = serviceBean.to_code;
        bean.confirm_share_date = serviceBean.confirm_share_date;

        bean.info = serviceBean.explain_info;
        bean.org_apply_serial = serviceBean.org_apply_serial;
        bean.org_confirm_date = serviceBean.org_confirm_date;
        bean.confirm_date = serviceBean.confirm_date;
        bean.org_confirm_flag = serviceBean.org_confirm_flag;
        bean.org_apply_amount = serviceBean.org_apply_amount;
        bean.org_nav = serviceBean.org_nav;
        bean.org_confirm_shares = serviceBean.org_confirm_shares;
        bean.org_poundage = serviceBean.org_poundage;
        return bean;
    }

}
