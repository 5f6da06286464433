/*
 * Runs fund operations that require the trade password and reports the outcome to the password
 * dialog's view. someFundOperation adds the password to the caller's map, picks the request by
 * operation type and reports success. Request failures come back through errorHttp, which reports
 * the server's failure message to the view. When that message cannot be read, errorHttp dismisses
 * the dialog and uses the base error handling. checkFundPassword separately fetches the account
 * value the view displays.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.CheckFundPasswordApiBean;
import com.dalmenix.application.ghevent.RefreshEvent;
import com.dalmenix.application.ghfragment.FundPasswordDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.FundPasswordDialogIPresenter;
import com.dalmenix.application.ghfragmentiview.FundPasswordDialogIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FundPasswordDialogPresenter extends GHPresenter<FundPasswordDialogIView> implements FundPasswordDialogIPresenter {
    @Background
    @Override
    public void someFundOperation(FundPasswordDialogFragment.TYPE type, String password, HashMap<String, String> datas) {
        // Writes into the caller's map, so the password travels with whatever fields the caller
        // already put there.
        datas.put("trade_password", password);
        BaseApiBean baseApiBean = null;
        if (FundPasswordDialogFragment.TYPE.FUND_REVOKE == type) {
            baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().revokeFundOrder(datas);
            // Only the revoke path posts a refresh event, sent after its request returns.
            GHHelper.eventPost(new RefreshEvent());//发送刷新事件
        } else if (FundPasswordDialogFragment.TYPE.CASH_TREASURE_PAUSE == type) {
            //现金宝暂停
            baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().pauseFundInvest(datas);
        } else if (FundPasswordDialogFragment.TYPE.CASH_TREASURE_RESUME == type) {
            //现金宝恢复
            baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().recoveryFundInvest(datas);
        }
        // If the type matches none of the branches, the bean is still null here; true with errno 0
        // and an empty message marks success for the view.
        getView().onFundOperationResult(true, baseApiBean, 0, "");
    }

    @Background
    @Override
    public void checkFundPassword() {
        CheckFundPasswordApiBean checkFundPasswordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().checkFundPassword();
        // The view is only updated for a successful response that has data.
        if (checkFundPasswordApiBean != null && checkFundPasswordApiBean.success) {
            if (checkFundPasswordApiBean.data != null) {
                getView().setJJDAccount(checkFundPasswordApiBean.data.jjd_account);
            }
        }
    }

    @Override
    public void errorHttp(GHError error) {
        try {
            // A body parsed as a failure is reported to the dialog with its errno and message,
            // instead of going through the generic handling.
            CallBackFailure callBackFailure = (CallBackFailure) error.getBodyAs(CallBackFailure.class);
            if (null != callBackFailure && !callBackFailure.success) {
                String errMessages = "";
                // Each field's message list is visited; the last visited field with a non-empty
                // list wins, and only its first message is kept.
                Iterator<Map.Entry<String, ArrayList<String>>> iterator = callBackFailure.messages.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<String>> entry = iterator.next();
                    if (null != entry.getValue() && entry.getValue().size() > 0) {
                        errMessages = entry.getValue().get(0);
                    }
                }
                getView().onFundOperationResult(false, null, callBackFailure.errno, errMessages);
                // Returning here keeps the dialog open to show the server's message.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the body cannot be parsed or does not report a failure, so the dialog is
        // closed before the base handler shows the error.
        getView().dismissDialog();
        //提示错误信息
        super.errorHttp(error);
    }
}
