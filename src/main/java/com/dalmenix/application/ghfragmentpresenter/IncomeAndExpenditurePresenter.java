/*
 * Loads the income and expenditure history in pages of 20, optionally filtered by deal type, and
 * opens a detail screen for a tapped row. Paging is keyed on the uid of the last held row, sent as
 * since_id. localItems is shared by the methods: setData clears it and loads the first page,
 * addData appends the next page to it, and goIncomeAndExpenditure reads from it by position. Both
 * loaders stop the view's refresh spinner in a finally block.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.IncomeAndExpenditureDetailsActivity;
import com.dalmenix.application.ghapibean.IncomeAndExpenditureApiBean;
import com.dalmenix.application.ghbean.IncomeAndExpenditureItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.IncomeAndExpenditureIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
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

import org.apache.commons.lang.StringUtils;

public class IncomeAndExpenditurePresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements IncomeAndExpenditureIPresenter {


    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Values that can be sent as the deal_type filter.
     */
    public static final String BUY_DEAL_TYPE = "buy";
    public static final String RECHARGE_DEAL_TYPE = "recharge";
    public static final String WITHDRAW_DEAL_TYPE = "withdraw";
    public static final String BACK_DEAL_TYPE = "back";
    public static final String BACK_MONEY_TYPE = "cashback";
    /**
     * Every row loaded so far, in order; null until the first page arrives.
     */
    ArrayList<IncomeAndExpenditureItemBean> localItems;
    /**
     * Kept as a string because query values are strings.
     */
    private final String MAX_COUNT_PER_PAGE = "20";
    /**
     * showLoadingNum counts open showDialog calls, and isShow records whether the dialog is on
     * screen.
     */
    private int showLoadingNum = 0;
    private boolean isShow;

    /**
     * Returns "0" when nothing is held; with 3 rows it returns the uid of the row at index 2,
     * which is the cursor for the next page.
     */
    private String getLastItemId() {
        if (localItems == null || localItems.size() == 0) {
            return "0";
        }
        int id = localItems.size() - 1;
        return localItems.get(id).uid;
    }

    public IncomeAndExpenditurePresenter() {
    }

    /**
     * dealType is sent as the deal_type filter, and left out when it is null or empty.
     */
    private Map<String, String> getQueryMap(String dealType) {
        Map<String, String> queryMap = new HashMap<>();
        if (StringUtils.isNotEmpty(dealType)) {
            queryMap.put("deal_type", dealType);
        }
        // The server is asked for rows after this uid, so paging depends on localItems being in
        // server order.
        queryMap.put("since_id", getLastItemId());
        queryMap.put("count", MAX_COUNT_PER_PAGE);
        return queryMap;
    }

    /**
     * A null page is ignored; the list is created on demand and the page is appended.
     */
    private void setLocalItemBeans(List<IncomeAndExpenditureItemBean> mItems) {
        if (mItems == null) {
            return;
        }
        if (localItems == null) {
            localItems = new ArrayList<>();
        }
        localItems.addAll(mItems);
    }

    @Override
    @Background
    public void setData(String dealType) {
        try {
            // Cleared first so getQueryMap sends since_id "0" and the reload starts from the top
            // instead of after the last held row.
            localItems = null;
            Map<String, String> queryMap = getQueryMap(dealType);
            IncomeAndExpenditureApiBean incomeAndExpenditureApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getIncomeAndExpenditure(queryMap);
            if (incomeAndExpenditureApiBean != null && incomeAndExpenditureApiBean.success && incomeAndExpenditureApiBean.data != null && incomeAndExpenditureApiBean.data.size() > 0) {
                ArrayList<IncomeAndExpenditureItemBean> items = new ArrayList<>();
                for (IncomeAndExpenditureApiBean.IncomeAndExpenditureBean incomeAndExpenditureBean : incomeAndExpenditureApiBean.data) {
                    IncomeAndExpenditureItemBean itemBean = new IncomeAndExpenditureItemBean();
                    // Bank name and card number are joined into one display string; the field
                    // stays unset when the row has no card.
                    if (incomeAndExpenditureBean.bankcard != null) {
                        itemBean.bankcard = GHStringUtils.getBankAndNum(incomeAndExpenditureBean.bankcard.bank_name, incomeAndExpenditureBean.bankcard.card_number);
                    }
                    itemBean.amountDisplay = incomeAndExpenditureBean.display_amount;
                    itemBean.amount = incomeAndExpenditureBean.amount;
                    // The raw creation time is turned into display form by the item's own
                    // convertTime.
                    itemBean.creationTime = itemBean.convertTime(incomeAndExpenditureBean.creation_time);
                    itemBean.typeTitle = incomeAndExpenditureBean.type_title;
                    itemBean.type = incomeAndExpenditureBean.type;
                    itemBean.withdrawFee = incomeAndExpenditureBean.withdraw_fee;
                    itemBean.orderCode = incomeAndExpenditureBean.order_code;
                    itemBean.status = incomeAndExpenditureBean.display_status;
                    itemBean.statusColor = incomeAndExpenditureBean.status_colour;
                    itemBean.uid = incomeAndExpenditureBean.uid;
                    items.add(itemBean);
                }
                // localItems is set only on success; after an empty answer it stays null, so row
                // taps are ignored.
                localItems = items;
                getView().showContent();
                getView().setData(items);
            } else {
                getView().showEmpty();
            }
        } finally {
            // Runs even if the request throws, so the spinner never stays on.
            getView().setRefreshing(false);
        }
    }

    @Override
    @Background
    public void addData(String dealType) {
        try {
            // Built from the current localItems, so the cursor is the uid of the last row already
            // held.
            Map<String, String> queryMap = getQueryMap(dealType);
            IncomeAndExpenditureApiBean incomeAndExpenditureApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getIncomeAndExpenditure(queryMap);
            if (incomeAndExpenditureApiBean != null && incomeAndExpenditureApiBean.success && incomeAndExpenditureApiBean.data != null && incomeAndExpenditureApiBean.data.size() > 0) {
                ArrayList<IncomeAndExpenditureItemBean> items = new ArrayList<>();
                for (IncomeAndExpenditureApiBean.IncomeAndExpenditureBean incomeAndExpenditureBean : incomeAndExpenditureApiBean.data) {
                    IncomeAndExpenditureItemBean itemBean = new IncomeAndExpenditureItemBean();
                    if (incomeAndExpenditureBean.bankcard != null) {
                        itemBean.bankcard = incomeAndExpenditureBean.bankcard.card_number;
                    }
                    itemBean.amountDisplay = incomeAndExpenditureBean.display_amount;
                    itemBean.amount = incomeAndExpenditureBean.amount;
                    itemBean.creationTime = itemBean.convertTime(incomeAndExpenditureBean.creation_time);
                    itemBean.typeTitle = incomeAndExpenditureBean.type_title;
                    itemBean.type = incomeAndExpenditureBean.type;
                    itemBean.orderCode = incomeAndExpenditureBean.order_code;
                    itemBean.status = incomeAndExpenditureBean.display_status;
                    itemBean.uid = incomeAndExpenditureBean.uid;
                    itemBean.withdrawFee = incomeAndExpenditureBean.withdraw_fee;
                    itemBean.statusColor = incomeAndExpenditureBean.status_colour;
                    items.add(itemBean);
                }
                // New rows go after the held ones, and the view receives the whole list.
                setLocalItemBeans(items);
                getView().showContent();
                getView().setData(localItems);
            } else {
                // The end-of-list toast appears only for a successful answer with no rows; a null
                // or failed answer shows nothing, though the spinner still stops.
                if (incomeAndExpenditureApiBean != null && incomeAndExpenditureApiBean.success) {
                    GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                }
            }
        } finally {
            getView().setRefreshing(false);
        }
    }


    @Override
    public void goIncomeAndExpenditure(int position) {
        // Positions past the held rows are ignored; for example, with 5 rows, position 5 returns.
        if (localItems == null || localItems.size() <= position) {
            return;
        }

        Bundle bundle = new Bundle();
        // The chosen row is passed to the detail screen as a Serializable under
        // "income_expenditure".
        bundle.putSerializable("income_expenditure", localItems.get(position));
        getView().intent2Activity(IncomeAndExpenditureDetailsActivity.class, bundle);
    }

    // Counts pending requests so the dialog is shown once and dismissed after the last one.
    private synchronized void showDialog() {
        L.i("showDialog");
        showLoadingNum++;
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // For example, two showDialog calls raise the count to 2 but show the dialog once.
        if (showLoadingNum >= 1 && !isShow) {
            isShow = true;
            loadingDialogFragment.show(getFManager(), "");
        }
    }

    /**
     * Shares the lock with showDialog, so the count and isShow change together; the dialog is
     * dismissed only when the count falls to 0, for example after the second of two closes.
     */
    private synchronized void closeDialog() {
        L.i("closeDialog");
        showLoadingNum--;
        if (showLoadingNum <= 0 && loadingDialogFragment != null && isShow) {
            loadingDialogFragment.dismiss();
            isShow = false;
        }
    }
}
