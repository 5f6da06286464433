/*
 * Loads a paged list of fund dividend records, 20 per page, optionally filtered by fund code, and
 * turns each record into a display item. setData fetches page 1 and resets the page counter to 2.
 * addData fetches the page the counter holds and advances it only on success. A record whose
 * dividend type is REINVEST shows its shares with the share unit; every other record shows its
 * cash amount in yuan, and each kind gets its own label, colour and background.
 * transactionListRecordBeanList holds only the items of the latest fetch, and the detail lookup
 * indexes into it.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SMFundBonusRecordApiBean;
import com.dalmenix.application.ghapibean.SMFundBonusRecordBean;
import com.dalmenix.application.ghbean.BonusRecordItemBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundBonusTransactionIPresenter;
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

import org.apache.commons.lang.StringUtils;

public class SMFundBonusRecordPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements SMFundBonusTransactionIPresenter {
    /**
     * Rebuilt on every successful fetch, so it holds only the latest page's items, not everything
     * loaded so far.
     */
    ArrayList<BonusRecordItemBean> transactionListRecordBeanList;
    /**
     * Next page number addData will request; it starts at 2 because setData always loads page 1.
     */
    int page = 2;

    /**
     * Refresh path: always requests page 1, and an empty or failed response switches the view to
     * its empty state.
     */
    @Override
    @Background
    public void setData(String fundCode) {
        //全部
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "20");
        // The value "all" becomes an empty string, and an empty or null code leaves fund_code out,
        // which requests every fund.
        if ("all".equals(fundCode)) {
            fundCode = "";
        }
        if (StringUtils.isNotEmpty(fundCode)) {
            params.put("fund_code", fundCode);
        }

        SMFundBonusRecordApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundBonusRecord(params);
        // A successful response with zero records is treated the same as a failure and shows the
        // empty state.
        if (bean != null && bean.success && bean.data.size() > 0) {

            transactionListRecordBeanList = new ArrayList();
            for (SMFundBonusRecordBean recordBeans : bean.data) {
                BonusRecordItemBean bonusRecordItemBean = new BonusRecordItemBean();
                bonusRecordItemBean.fund_name = recordBeans.fund_name;
                bonusRecordItemBean.pay_day = recordBeans.pay_day;
                bonusRecordItemBean.bonusRecordBean = recordBeans;
                // Only the exact value REINVEST counts as reinvestment; any other value falls into
                // the cash branch.
                if (recordBeans.dividend_type.equals("REINVEST")) {
                    // Reinvested dividends are shown in shares, cash dividends below in money, so
                    // the amount text and its unit depend on the branch.
                    bonusRecordItemBean.amount = GHStringUtils.getDoubleToString1(recordBeans.shares) + GHHelper.getInstance().getString(R.string.sm_share);
                    bonusRecordItemBean.dividend_type = GHHelper.getInstance().getString(R.string.sm_bonus_again);
                    bonusRecordItemBean.dividend_type_color = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    bonusRecordItemBean.dividend_type_background = R.drawable.bonus_investment_rectangle;
                } else {
                    bonusRecordItemBean.amount = GHStringUtils.getDoubleToString1(recordBeans.amount) + GHHelper.getInstance().getString((R.string.yuan));
                    bonusRecordItemBean.dividend_type = GHHelper.getInstance().getString(R.string.sm_bonus_cash);
                    bonusRecordItemBean.dividend_type_color = GHHelper.getInstance().getResources().getColor(R.color.GHFFFFBB83);
                    bonusRecordItemBean.dividend_type_background = R.drawable.cash_dividend_rectangle;
                }

                transactionListRecordBeanList.add(bonusRecordItemBean);
            }
            // Resets paging after a refresh so the next addData requests page 2 again.
            page = 2;
            getView().showContent();
            getView().setData(transactionListRecordBeanList);

        } else {
            getView().showEmpty();
        }
    }

    /**
     * Load-more path. Example: after setData, page is 2; a successful addData requests page 2 and
     * leaves page at 3. An empty or failed response leaves page at 2, so the next pull asks for
     * the same page again.
     */
    @Override
    @Background
    public void addData(String fundCode) {
        //全部
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "20");
        if ("all".equals(fundCode)) {
            fundCode = "";
        }
        if (StringUtils.isNotEmpty(fundCode)) {
            params.put("fund_code", fundCode);
        }
        SMFundBonusRecordApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSMFundBonusRecord(params);
        if (bean != null && bean.success && bean.data.size() > 0) {

            // Replaced rather than appended, so positions passed to goSMFundTranstionsDetail refer
            // to this page's items.
            transactionListRecordBeanList = new ArrayList();
            for (SMFundBonusRecordBean recordBeans : bean.data) {
                BonusRecordItemBean bonusRecordItemBean = new BonusRecordItemBean();
                bonusRecordItemBean.fund_name = recordBeans.fund_name;
                bonusRecordItemBean.pay_day = recordBeans.pay_day;
                bonusRecordItemBean.bonusRecordBean = recordBeans;
                if (recordBeans.dividend_type.equals("REINVEST")) {
                    bonusRecordItemBean.amount = GHStringUtils.getDoubleToString1(recordBeans.shares) + GHHelper.getInstance().getString(R.string.sm_share);
                    bonusRecordItemBean.dividend_type = GHHelper.getInstance().getString(R.string.sm_bonus_again);
                    bonusRecordItemBean.dividend_type_color = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    bonusRecordItemBean.dividend_type_background = R.drawable.bonus_investment_rectangle;
                } else {
                    bonusRecordItemBean.amount = GHStringUtils.getDoubleToString1(recordBeans.amount) + GHHelper.getInstance().getString((R.string.yuan));
                    bonusRecordItemBean.dividend_type = GHHelper.getInstance().getString(R.string.sm_bonus_cash);
                    bonusRecordItemBean.dividend_type_color = GHHelper.getInstance().getResources().getColor(R.color.GHFFFFBB83);
                    bonusRecordItemBean.dividend_type_background = R.drawable.cash_dividend_rectangle;
                }

                transactionListRecordBeanList.add(bonusRecordItemBean);
            }
            page++;
            getView().setData(transactionListRecordBeanList);

        } else {
            // Empty or failed pages are reported as the end of the list, and the pull-down spinner
            // is stopped.
            GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
            getView().setRefreshing(false);
        }
    }

    /**
     * position indexes the list built by the most recent successful setData or addData call.
     */
    @Override
    public void goSMFundTranstionsDetail(int position) {
        GHGoActivityUtils.goSMFundTransactionDetail(transactionListRecordBeanList.get(position).bonusRecordBean);


    }

    /**
     * Shows the error state after the base class has handled the HTTP error.
     */
    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        getView().showError();
    }

    /**
     * Shows the network-error state after the base class has handled the failure.
     */
    @Override
    public void errorNetWork() {
        super.errorNetWork();
        getView().showNetError();
    }
}
