/*
 * Resets a depository password in two steps. resetGuangfaPassword sends the request. Its failure
 * body, read in errorHttp, supplies a reset page url (errno RESET_PASSWORD) and a message.
 * goGuangfaPasswordPage then opens the url, or shows the saved message when there is none. No new
 * request is sent once a url is held.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.text.TextUtils;

import com.dalmenix.application.ghactivityipresenter.ManageDepositoryPasswordIPresenter;
import com.dalmenix.application.ghactivityiview.ManageDepositoryPasswordIView;
import com.dalmenix.application.ghapibean.PayOrderFailure;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class ManageDepositoryPasswordPresenter extends GHPresenter<ManageDepositoryPasswordIView> implements ManageDepositoryPasswordIPresenter {

    /**
     * errno marking a failure body that carries the reset page url.
     */
    public static final int RESET_PASSWORD = 11003;
    private String guangfaResetPasswordUrl;
    private String errMsg;

    @Override
    @Background
    public void resetGuangfaPassword(String url) {
        if (TextUtils.isEmpty(guangfaResetPasswordUrl)) {
            GHHttpHepler.getInstance().getHttpIServiceForLogin().resetGuangfaPassword();
        }
    }

    @Override
    public void goGuangfaPasswordPage() {
        if (!TextUtils.isEmpty(guangfaResetPasswordUrl)) {
            GHAppUtils.urlGoActivity(guangfaResetPasswordUrl,false);
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                GHToast.show(errMsg);
            }
        }
    }

    @Override
    public void errorHttp(GHError e) {
        PayOrderFailure failure = e.getBodyAs(PayOrderFailure.class);
        if (failure != null && !failure.success) {
            if (RESET_PASSWORD == failure.errno) {
                guangfaResetPasswordUrl = failure.data.url;
            }
            // Saved for every unsuccessful body. When a url is also present, goGuangfaPasswordPage
            // opens the url and never shows this message.
            errMsg = failure.message;
        }

    }
}
