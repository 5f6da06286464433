/*
 * Loads the first page of fund transfer records for a fund on a background thread, copies each
 * record into a list item that keeps the source record, and shows either the list or an empty
 * state. goFundTransferDetail indexes the same field that holds those items, so detail navigation
 * works only after a successful setData. addData fetches nothing; it reports the end of the list
 * and stops the refresh indicator. Request failures switch the view to an error or network-error
 * state after the base handling runs.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundTransferRecordApiBean;
import com.dalmenix.application.ghapibean.FundTransferRecordBean;
import com.dalmenix.application.ghbean.TransferRecordItemBean;
import com.dalmenix.application.ghfragmentipresenter.FundConversionIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FundConversionRecordPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements FundConversionIPresenter {
    ArrayList<TransferRecordItemBean> transactionListRecordBeanList;
    int page = 2;

    @Override
    @Background
    public void setData(String fund_code) {
        // Always requests page 1 with up to 20 records, passing the fund code both as fof_code and
        // as a separate call argument.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "20");
        map.put( "fof_code", fund_code);
        FundTransferRecordApiBean sMFundTransactionRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundTransferRecord(fund_code,map);
        // A null response, a false success flag or zero records all lead to the empty state.
        if (sMFundTransactionRecordApiBean == null || !sMFundTransactionRecordApiBean.success || sMFundTransactionRecordApiBean.data.size() <= 0) {
            getView().showEmpty();
            return;
        }
        transactionListRecordBeanList = new ArrayList<>();
        for (FundTransferRecordBean recordBean : sMFundTransactionRecordApiBean.data) {
            TransferRecordItemBean itemBean = new TransferRecordItemBean();
            itemBean.fund_name = recordBean.fund_name;
            itemBean.target_fund_name = recordBean.target_fund_name;
            itemBean.complete_time = recordBean.complete_time;
            itemBean.apply_time = recordBean.apply_time;
            itemBean.bean = recordBean;
            transactionListRecordBeanList.add(itemBean);
        }
        getView().showContent();
        getView().setData(transactionListRecordBeanList);
    }

    @Override
    @Background
    public void addData(String fund_code) {
        // No request is made here, so at most the first 20 records are ever listed.
        GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
        getView().setRefreshing(false);
    }

    @Override
    public void goFundTransferDetail(int position) {
        // position must index the list last passed to the view, in the same order.
        FundTransferRecordBean bean = transactionListRecordBeanList.get(position).bean;
        GHGoActivityUtils.goSMFundTransactionDetail(bean);
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        getView().showError();
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        getView().showNetError();
    }
}
