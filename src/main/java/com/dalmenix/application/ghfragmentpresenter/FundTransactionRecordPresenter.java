/*
 * Loads paged transaction records for one fund code from getCashTreasureDeals, 20 records per
 * page. setData fetches page 1, replaces both lists and resets the page counter to 2. addData
 * fetches the page held in `page`, appends to the lists and advances the counter. The two lists
 * run in parallel: display item i belongs to raw record i, which goSMFundTranstionsDetail converts
 * into a detail bean before opening the detail screen. HTTP and network errors switch the view to
 * its error states.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;

import com.dalmenix.application.ghapibean.CashTreasureRecordApiBean;
import com.dalmenix.application.ghapibean.CashTreasureTransactionRecordBean;
import com.dalmenix.application.ghapibean.SMFundTransactionRecordBean;
import com.dalmenix.application.ghbean.TransactionRecordItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundTransactionIPresenter;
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

public class FundTransactionRecordPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements FundTransactionIPresenter {

    /**
     * The next page addData will request. It starts at 2 because setData always loads page 1.
     * Example: setData followed by two non-empty addData calls requests pages 2 and 3, leaving
     * this at 4.
     */
    int page = 2;

    /**
     * Must stay the same length and order as serviceItems, because a list position indexes both.
     */
    ArrayList<TransactionRecordItemBean> transactionListRecordBeanList = new ArrayList<>();
    ArrayList<CashTreasureRecordApiBean.CashTreasureRecordBean> serviceItems = new ArrayList<>();


    @Override
    @Background
    public void setData(String fundcode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "20");
        map.put("fund_code", fundcode);
        // Reset before the request, so a refresh restarts paging even when nothing comes back.
        page = 2;

        CashTreasureRecordApiBean fundTransactionRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureDeals(map);
        // When success is true, data is dereferenced without a null check.
        if (fundTransactionRecordApiBean != null && fundTransactionRecordApiBean.success && fundTransactionRecordApiBean.data.size() > 0) {
            // Both lists are replaced, not added to, so a refresh drops any pages appended
            // earlier.
            transactionListRecordBeanList = new ArrayList<>();
            serviceItems = new ArrayList<>();
            for (CashTreasureRecordApiBean.CashTreasureRecordBean temp : fundTransactionRecordApiBean.data) {
                TransactionRecordItemBean sb = new TransactionRecordItemBean();
                sb.create_time = temp.apply_time;
                sb.code = temp.fund_code;
                sb.name = temp.fund_name;
                // SUBSCRIBE uses a local string and color and leaves apply_amount unset. PURCHASE
                // and SCHEDULE use the server's text and color plus the amount with a unit suffix.
                // REDEEM uses shares with a different suffix. Any other type gets no trade text.
                switch (temp.trade_type) {
                    case "SUBSCRIBE":
                        sb.trade_type_text = GHHelper.getInstance().getString(R.string.sm_subscription);
                        sb.trade_type_background = GHHelper.getInstance().getResources().getColor(R.color.GHFE8282);
                        break;
                    case "PURCHASE":
                    case "SCHEDULE":
                        sb.trade_type_text = temp.trade_type_text.text;
                        // Color.parseColor throws IllegalArgumentException on a color string it
                        // cannot parse, and that aborts the whole page.
                        sb.trade_type_background = Color.parseColor(temp.trade_type_text.color);
                        String apply_amount = GHStringUtils.getDoubleToString1(temp.apply_amount);
                        sb.apply_amount = apply_amount + "元";
                        break;
                    case "REDEEM":
                        sb.trade_type_text = temp.trade_type_text.text;
                        sb.trade_type_background = Color.parseColor(temp.trade_type_text.color);
                        String apply_shares = GHStringUtils.getDoubleToString1(temp.apply_shares);
                        sb.apply_amount = apply_shares + "份";
                }
                // Status text and color are set for every trade type, whatever branch ran above.
                sb.confirm_flag = temp.status.text;
                sb.confirm_flag_background = Color.parseColor(temp.status.color);
                transactionListRecordBeanList.add(sb);
                serviceItems.add(temp);
            }
            getView().showContent();
            getView().setData(transactionListRecordBeanList);
        } else {
            // On failure or an empty page, the lists keep their previous contents.
            getView().showEmpty();
        }
    }

    @Override
    @Background
    public void addData(String fundcode) {
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("limit", "20");
        map.put("fund_code", fundcode);
        CashTreasureRecordApiBean fundTransactionRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCashTreasureDeals(map);
        if (fundTransactionRecordApiBean != null && fundTransactionRecordApiBean.success && fundTransactionRecordApiBean.data.size() > 0) {
            for (CashTreasureRecordApiBean.CashTreasureRecordBean temp : fundTransactionRecordApiBean.data) {
                TransactionRecordItemBean sb = new TransactionRecordItemBean();
                sb.create_time = temp.apply_time;
                sb.code = temp.fund_code;
                sb.name = temp.fund_name;
                sb.confirm_flag = temp.confirm_flag;
                // Unlike setData, SUBSCRIBE here follows the server-text path and gets an amount.
                switch (temp.trade_type) {
                    case "SUBSCRIBE":
                    case "PURCHASE":
                    case "SCHEDULE":
                        sb.trade_type_text = temp.trade_type_text.text;
                        sb.trade_type_background = Color.parseColor(temp.trade_type_text.color);
                        String apply_amount = GHStringUtils.getDoubleToString1(temp.apply_amount);
                        sb.apply_amount = apply_amount + "元";
                        break;
                    case "REDEEM":
                        sb.trade_type_text = temp.trade_type_text.text;
                        sb.trade_type_background = Color.parseColor(temp.trade_type_text.color);
                        String apply_shares = GHStringUtils.getDoubleToString1(temp.apply_shares);
                        sb.apply_amount = apply_shares + "份";
                }
                sb.confirm_flag = temp.status.text;
                sb.confirm_flag_background = Color.parseColor(temp.status.color);
                transactionListRecordBeanList.add(sb);
                serviceItems.add(temp);
            }
            // Advances only after a non-empty page, so a failed or empty page is requested again
            // on the next call.
            page++;
            // Passes the whole accumulated list, not just the new page.
            getView().setData(transactionListRecordBeanList);
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            // The bottom-of-list toast also stops the load indicator.
            getView().setRefreshing(false);
        }
    }

    @Override
    public void goSMFundTranstionsDetail(int position) {
        // position indexes the raw record list directly, which is valid only while the two lists
        // stay parallel.
        SMFundTransactionRecordBean bean = convertServiceData(serviceItems.get(position));
        GHGoActivityUtils.goSMFundTransactionDetail(bean);
    }

    /**
     * Copies the record field by field and flattens the nested trade_type_text and status objects
     * into plain strings. The result is returned as SMFundTransactionRecordBean, so
     * CashTreasureTransactionRecordBean must be a subtype of it.
     */
    private SMFundTransactionRecordBean convertServiceData(CashTreasureRecordApiBean.CashTreasureRecordBean bean) {
        CashTreasureTransactionRecordBean smfBean = new CashTreasureTransactionRecordBean();
        smfBean.bank_info = bean.bank_info;
        smfBean.apply_amount = bean.apply_amount;
        smfBean.apply_shares = bean.apply_shares;
        smfBean.fund_name = bean.fund_name;
        smfBean.fund_code = bean.fund_code;
        smfBean.nav = bean.nav;
        smfBean.apply_serial = bean.apply_serial;
        smfBean.apply_time = bean.apply_time;
        smfBean.bank_card = bean.bank_card;
        smfBean.cancel_deadline = bean.cancel_deadline;
        smfBean.complete_time = bean.complete_time;
        smfBean.confirm_amount = bean.confirm_amount;
        smfBean.confirm_shares = bean.confirm_shares;
        smfBean.poundage = bean.poundage;
        smfBean.trade_type = bean.trade_type;
        smfBean.trade_type_text = bean.trade_type_text.text;
        smfBean.apply_shares = bean.apply_shares;
        smfBean.confirm_flag = bean.confirm_flag;
        smfBean.trade_account = bean.trade_account;
        smfBean.is_trans = bean.is_trans;
        smfBean.trade_type_text_color = bean.trade_type_text.color;
        smfBean.status_text = bean.status.text;
        smfBean.from_name = bean.from_name;
        smfBean.fof_name = bean.fof_name;
        smfBean.from_code = bean.from_code;
        smfBean.product_code = bean.product_code;
        smfBean.confirm_share_date = bean.confirm_share_date;
        smfBean.departure_date = bean.departure_date;
        smfBean.expect_days = bean.expect_days;
        smfBean.to_name = bean.to_name;
        smfBean.info = bean.explain_info;
        return smfBean;
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        // Runs after the base handling so the view ends in its error state.
        getView().showError();
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // Network failures get a separate view state from HTTP errors.
        getView().showNetError();
    }
}
