/*
 * Sends transaction-password change and reset requests and reports the outcome through the view's
 * onChecked. Successful responses are handled by the two request methods. Server error bodies
 * arrive through errorHttp, which extracts one message and reports failure. resetNumberPassword
 * wraps its request in the view's loading state and restores content in a finally block.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.ConfirmTransactionPasswordApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghfragmentipresenter.ConfirmTransactionPasswordIPresenter;
import com.dalmenix.application.ghfragmentiview.ConfirmTransactionPasswordIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ConfirmTransactionPasswordPresenter extends GHPresenter<ConfirmTransactionPasswordIView> implements ConfirmTransactionPasswordIPresenter {

    /**
     * 设置交易密码
     ***/
    @Override
    @Background
    public void checkNumberPassword(String oldPassword, String newPassword, String confirmedNewPassword) {

        Map<String, String> mParams = new HashMap<>();
        mParams.put("old_password", oldPassword);
        mParams.put("new_password", newPassword);
        mParams.put("confirmed_new_password", confirmedNewPassword);

        ConfirmTransactionPasswordApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().transactionPasswordChange(mParams);

        // The message is empty on this path, so the view gets only the success flag.
        getView().onChecked(bean.success, "");
    }

    /**
     * 忘记交易密码
     ***/
    @Override
    @Background
    public void resetNumberPassword(String voucherCode, String newPassword, String confirmedNewPassword) {

        try {
            getView().showLoading();

            Map<String, String> mParams = new HashMap<>();
            mParams.put("voucher_code", voucherCode);
            mParams.put("new_password", newPassword);
            mParams.put("confirmed_new_password", confirmedNewPassword);

            SuccessBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().passwordReset(mParams);

            // Only success is reported here. A non-success body with no HTTP error leads to no
            // onChecked call, only the loading-state reset.
            if (bean != null && bean.success) {
                getView().onChecked(bean.success, GHHelper.getInstance().getString(R.string.hengfeng_find_password_success));
            }
        } finally {
            // Runs on every exit path, including when the request throws.
            getView().showContent();
        }
    }


    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        // The error body is read as CallBackFailure. Nothing is reported when it cannot be read or
        // when it says success.
        CallBackFailure failure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
        if (failure != null && !failure.success) {
            String errorMes = "";

            // The first message of each non-empty entry overwrites errorMes, so the last such
            // entry in iteration order wins. Example: visiting old_password:["a"] then
            // new_password:["b","c"] leaves "b".
            for (Map.Entry<String, ArrayList<String>> s : failure.messages.entrySet()) {
                if (s.getValue() != null && s.getValue().size() > 0) {
                    errorMes = s.getValue().get(0);
                }
            }
            getView().onChecked(false, errorMes);
        }
    }
}
