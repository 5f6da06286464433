/*
 * Binds the user's fund account on a background thread and shows a loading state around the
 * request. On success it broadcasts an authorization event, saves the account flag, fetches the
 * user again and reports the result to analytics. An HTTP error reports a failed result carrying
 * the server's message.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghbean.ErrorMessageBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghevent.FundAuthorizationEvent;
import com.dalmenix.application.ghfragmentipresenter.FundAuthorizeDialogFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.FundAuthorizeDialogFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class FundAuthorizeDialogFragmentPresenter extends GHPresenter<FundAuthorizeDialogFragmentIView> implements FundAuthorizeDialogFragmentIPresenter {
    @Background
    @Override
    public void fundAuthorize() {
        BaseApiBean baseApiBean;
        try {
            // The finally closes the loading state even if the request throws. This happens before
            // the reply is checked.
            getView().setLoadingContent();
            baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().fundBindAuthorize();
        } finally {
            getView().setCloseLoadingContent();
        }
        if (baseApiBean != null && baseApiBean.success) {
            FundAuthorizationEvent event = new FundAuthorizationEvent();
            event.isAuthorization = true;
            // Listeners get the event first. Then the local user's flag is set and committed,
            // before the user is fetched again and the view shows success.
            GHHelper.eventPost(event);
            LocalUserBean.getIntance().has_jijindou_account = true;
            LocalUserBean.getIntance().commit();
            GHAppUtils.getUser();
            getView().setSuccessContent();
            SensorsUtils.trackApplyAccountResult("基金开户", true, "");
        }
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        try {
            // The error body is read as ErrorMessageBean. A RuntimeException from the read, the
            // cast or a null bean is caught and only logged, and in that case no failure result is
            // sent.
            ErrorMessageBean errorMessageBean = (ErrorMessageBean) error.getBodyAs(ErrorMessageBean.class);
            SensorsUtils.trackApplyAccountResult("基金开户", false, errorMessageBean.message);
        } catch (RuntimeException e) {
            L.i(e.getMessage());
        }
    }
}
