/*
 * Loads a paged list of fund trade records, optionally filtered to one fund code. Each server
 * record becomes a display row with a type label, amount text and status colors. setData loads
 * page 1 and restarts paging, and addData appends the next page to the same lists. Two parallel
 * lists grow in step: display rows for the view and raw server records. This lets
 * goSMFundTranstionsDetail find the raw record for a tapped position, which convertServiceData
 * copies into a detail bean for the detail screen. HTTP and network errors switch the view to its
 * error states.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;
import android.text.TextUtils;

import com.dalmenix.application.ghapibean.CashTreasureRecordApiBean;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.application.ghbean.TransactionRecordItemBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundTransactionIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SMFundTransactionRecordPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements SMFundTransactionIPresenter {
    @Background
    @Override
    public void setData(String code) {
        HashMap<String, String> map = new HashMap<>();
        this.fund_code = code;
        map.put("page", "1");
        map.put("limit", "20");
        // "all" means no fund filter, so the fund_code parameter is sent only for other codes.
        if(!"all".equals(code)){
            map.put("fund_code", code);
        }
        // Page 1 is requested here, so the next addData asks for page 2.
        page = 2;
        CashTreasureRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureDeals(map);
        // A failed call or an empty first page shows the empty state and leaves the existing lists
        // as they were.
        if (apiBean != null && apiBean.success && apiBean.data.size() > 0) {
            // New lists are built only when rows arrive, so a successful refresh replaces all
            // previously loaded pages.
            transactionListRecordBeanList = new ArrayList<>();
            serviceItems = new ArrayList<>();
            for (CashTreasureRecordApiBean.CashTreasureRecordBean itemApiBean : apiBean.data) {
                TransactionRecordItemBean itemBean = new TransactionRecordItemBean();
                itemBean.create_time = itemApiBean.apply_time;
                itemBean.code = itemApiBean.fund_code;
                itemBean.name = itemApiBean.fund_name;
                // Amount text depends on trade type. Purchases and schedules show apply_amount
                // with "元", redemptions show apply_shares with "份", and a value of zero or less
                // shows "--" with the same unit.
                switch (itemApiBean.trade_type) {
                    case "PURCHASE":
                    case "SCHEDULE":
                        itemBean.trade_type_text = itemApiBean.trade_type_text.text;
                        itemBean.trade_type_background = Color.parseColor(itemApiBean.trade_type_text.color);
                        if (itemApiBean.apply_amount > 0) {
                            itemBean.apply_amount = GHStringUtils.getDoubleToString1(itemApiBean.apply_amount) + "元";
                        } else {
                            itemBean.apply_amount = "--元";
                        }
                        break;
                    case "REDEEM":
                        itemBean.trade_type_text = itemApiBean.trade_type_text.text;
                        itemBean.trade_type_background = Color.parseColor(itemApiBean.trade_type_text.color);
                        if (itemApiBean.apply_shares > 0) {
                            itemBean.apply_amount = GHStringUtils.getDoubleToString1(itemApiBean.apply_shares) + "份";
                        } else {
                            itemBean.apply_amount = "--份";
                        }
                        break;
                    //"SUBSCRIBE","认购"
                    case "SUBSCRIBE":
                        // On a first load, SUBSCRIBE rows take their label and color from local
                        // resources and get no amount text. addData instead takes the server's
                        // label and color and apply_amount for them.
                        itemBean.trade_type_text = GHHelper.getInstance().getString(R.string.sm_subscription);
                        itemBean.trade_type_background = GHHelper.getInstance().getResources().getColor(R.color.GHFE8282);
                        break;
                }
                // Status text and color come from the status object; a color string parseColor
                // cannot read makes it throw.
                itemBean.confirm_flag = itemApiBean.status.text;
                itemBean.confirm_flag_background = Color.parseColor(itemApiBean.status.color);
                // Both lists receive the record at the same index, which goSMFundTranstionsDetail
                // depends on.
                transactionListRecordBeanList.add(itemBean);
                serviceItems.add(itemApiBean);
            }
            getView().showContent();
            getView().setData(transactionListRecordBeanList);
        } else {
            getView().showEmpty();
        }
    }

    /**
     * Display rows handed to the view, index-aligned with serviceItems.
     */
    ArrayList<TransactionRecordItemBean> transactionListRecordBeanList = new ArrayList<>();
    /**
     * Raw server records, kept so a tapped row can open the detail screen.
     */
    ArrayList<CashTreasureRecordApiBean.CashTreasureRecordBean> serviceItems = new ArrayList<>();
    /**
     * Next page number to request. setData resets it to 2, and each non-empty addData result
     * raises it by one.
     */
    int page = 2;

    @Background
    @Override
    public void addData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("limit", "20");
        // Unlike setData, an empty or null fund_code also skips the filter here.
        if (!TextUtils.isEmpty(fund_code) && !"all".equals(fund_code)) {
            map.put("fund_code", fund_code);
        }
        CashTreasureRecordApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureDeals(map);
        if (apiBean != null && apiBean.success && apiBean.data.size() > 0) {
            for (CashTreasureRecordApiBean.CashTreasureRecordBean itemApiBean : apiBean.data) {
                TransactionRecordItemBean itemBean = new TransactionRecordItemBean();
                itemBean.create_time = itemApiBean.apply_time;
                itemBean.code = itemApiBean.fund_code;
                itemBean.name = itemApiBean.fund_name;
                itemBean.confirm_flag = itemApiBean.confirm_flag;
                // Same amount rules as setData, except that SUBSCRIBE is formatted like a purchase
                // from apply_amount.
                switch (itemApiBean.trade_type) {
                    case "PURCHASE":
                    case "SCHEDULE":
                        itemBean.trade_type_text = itemApiBean.trade_type_text.text;
                        itemBean.trade_type_background = Color.parseColor(itemApiBean.trade_type_text.color);
                        if (itemApiBean.apply_amount > 0) {
                            itemBean.apply_amount = GHStringUtils.getDoubleToString1(itemApiBean.apply_amount) + "元";
                        } else {
                            itemBean.apply_amount = "--元";
                        }
                        break;
                    case "REDEEM":
                        itemBean.trade_type_text = itemApiBean.trade_type_text.text;
                        itemBean.trade_type_background = Color.parseColor(itemApiBean.trade_type_text.color);
                        if (itemApiBean.apply_shares > 0) {
                            itemBean.apply_amount = GHStringUtils.getDoubleToString1(itemApiBean.apply_shares) + "份";
                        } else {
                            itemBean.apply_amount = "--份";
                        }
                        break;
                    //"SUBSCRIBE","认购"
                    case "SUBSCRIBE":
                        itemBean.trade_type_text = itemApiBean.trade_type_text.text;
                        itemBean.trade_type_background = Color.parseColor(itemApiBean.trade_type_text.color);
                        if (itemApiBean.apply_amount > 0) {
                            itemBean.apply_amount = GHStringUtils.getDoubleToString1(itemApiBean.apply_amount) + "元";
                        } else {
                            itemBean.apply_amount = "--元";
                        }
                        break;
                }
                // This replaces the confirm_flag assigned above with the status text.
                itemBean.confirm_flag = itemApiBean.status.text;
                itemBean.confirm_flag_background = Color.parseColor(itemApiBean.status.color);
                transactionListRecordBeanList.add(itemBean);
                serviceItems.add(itemApiBean);
            }
            // The page advances only after rows arrive, so an empty or failed load asks for the
            // same page next time. After setData, successive addData calls request pages 2, 3, 4
            // and so on.
            page++;
            // The whole accumulated list is passed again, not just the new page.
            getView().setData(transactionListRecordBeanList);
        } else {
            // No more rows: the user is told the bottom is reached and the refresh indicator is
            // stopped.
            GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            getView().setRefreshing(false);
        }
    }


    /**
     * Fund code from the last setData, reused by addData for the filter.
     */
    private String fund_code;

    /**
     * Copies one raw record into the detail bean, flattening the trade-type text and color and the
     * status text into plain fields.
     */
    private SMFundTransactionRecordBean convertServiceData(CashTreasureRecordApiBean.CashTreasureRecordBean apiBean) {
        CashTreasureTransactionRecordBean dealRecord = new CashTreasureTransactionRecordBean();
        dealRecord.bank_info = apiBean.bank_info;
        dealRecord.apply_amount = apiBean.apply_amount;
        dealRecord.apply_shares = apiBean.apply_shares;
        dealRecord.fund_name = apiBean.fund_name;
        dealRecord.fund_code = apiBean.fund_code;
        dealRecord.nav = apiBean.nav;
        dealRecord.apply_serial = apiBean.apply_serial;
        dealRecord.apply_time = apiBean.apply_time;
        dealRecord.bank_card = apiBean.bank_card;
        dealRecord.cancel_deadline = apiBean.cancel_deadline;
        dealRecord.complete_time = apiBean.complete_time;
        dealRecord.confirm_amount = apiBean.confirm_amount;
        dealRecord.confirm_shares = apiBean.confirm_shares;
        dealRecord.poundage = apiBean.poundage;
        dealRecord.trade_type = apiBean.trade_type;
        dealRecord.trade_type_text = apiBean.trade_type_text.text;
        dealRecord.apply_shares = apiBean.apply_shares;
        dealRecord.confirm_flag = apiBean.confirm_flag;
        dealRecord.trade_account = apiBean.trade_account;
        dealRecord.is_trans = apiBean.is_trans;
        dealRecord.trade_type_text_color = apiBean.trade_type_text.color;
        dealRecord.status_text = apiBean.status.text;
        dealRecord.from_name = apiBean.from_name;
        dealRecord.fof_name = apiBean.fof_name;
        dealRecord.product_code = apiBean.product_code;
        dealRecord.from_code = apiBean.from_code;
        dealRecord.departure_date = apiBean.departure_date;
        dealRecord.to_code = apiBean.to_code;
        dealRecord.to_name = apiBean.to_name;
        dealRecord.confirm_share_date = apiBean.confirm_share_date;
        dealRecord.info = apiBean.explain_info;
        dealRecord.org_apply_serial = apiBean.org_apply_serial;
        dealRecord.org_confirm_date = apiBean.org_confirm_date;
        dealRecord.confirm_date = apiBean.confirm_date;
        dealRecord.org_confirm_flag = apiBean.org_confirm_flag;
        dealRecord.org_apply_amount = apiBean.org_apply_amount;
        dealRecord.org_nav = apiBean.org_nav;
        dealRecord.org_confirm_shares = apiBean.org_confirm_shares;
        dealRecord.org_poundage = apiBean.org_poundage;
        return dealRecord;
    }

    @Override
    public void goSMFundTranstionsDetail(int position) {
        // position indexes serviceItems, which lines up with the displayed rows because both lists
        // are filled together.
        GHGoActivityUtils.goSMFundTransactionDetail(convertServiceData(serviceItems.get(position)));
    }

    @Override
    public void errorHttp(GHError ghHttpError) {
        // The base handling runs first, then the view switches to its error state.
        super.errorHttp(ghHttpError);
        getView().showError();
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // The base handling runs first, then the view shows its network-error state.
        getView().showNetError();
    }
}
