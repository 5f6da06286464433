/*
 * Loads the user's fund account data on a background thread, keeps the returned content in a
 * field, and passes the view a wrapped bean and the flag saying whether the user-info page is
 * open. goLevel and goUserInfo read that stored content, so they do nothing until
 * getFundAccountInfo has succeeded once. goLevel shows a confirm/cancel dialog with the stored
 * risk grade, or opens the risk-test web page when the grade is not R1 to R5. The presenter is the
 * dialog's callback, so choosing confirm opens that page with from=setting added.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.FundAccountIPresenter;
import com.dalmenix.application.ghactivityiview.FundAcountIView;
import com.dalmenix.application.ghapibean.FundAccoutApiBean;
import com.dalmenix.application.ghbean.FundAccoutBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

public class FundAccountPresenter extends GHPresenter<FundAcountIView> implements FundAccountIPresenter, ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    /**
     * Built on the first goLevel call that finds a known grade and reused afterwards, so its
     * message keeps the grade read then, even if a later load changes risk_ability.
     */
    ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Assigned only on a successful response; a null or failed response leaves the earlier value
     * in place.
     */
    FundAccoutApiBean.FundAccoutContentBean fundAccoutContentBean;

    @Override
    @Background
    public void getFundAccountInfo() {
        FundAccoutApiBean accountApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundAccountInfo();
        // A null response or success false leaves both the view and the stored content unchanged.
        if (accountApiBean != null) {
            if (accountApiBean.success) {
                fundAccoutContentBean = accountApiBean.data;
                getView().setAccountInfo(new FundAccoutBean(accountApiBean.data));
                getView().jjdUserInfoOpen(accountApiBean.data.jjd_user_info_opened);
            }
        }
    }

    @Override
    public void goLevel() {
        if (fundAccoutContentBean != null) {
            if (confirmCancelDialogFragment == null) {
                String level;
                // Example: risk_ability "R3" picks the fund_r3 text; any other string, such as
                // "R6" or "", goes to the default branch.
                switch (fundAccoutContentBean.risk_ability) {
                    case "R1": {
                        level = GHHelper.getInstance().getString(R.string.fund_r1);
                        break;
                    }
                    case "R2": {
                        level = GHHelper.getInstance().getString(R.string.fund_r2);
                        break;
                    }
                    case "R3": {
                        level = GHHelper.getInstance().getString(R.string.fund_r3);
                        break;
                    }
                    case "R4": {
                        level = GHHelper.getInstance().getString(R.string.fund_r4);
                        break;
                    }
                    case "R5": {
                        level = GHHelper.getInstance().getString(R.string.fund_r5);
                        break;
                    }
                    default: {
                        // No dialog is built here, so the dialog field stays null and the next
                        // call checks the grade again.
                        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk");
                        return;
                    }
                }
                String confirm = GHHelper.getInstance().getString(R.string.your_evaluation_level) + "\n" + level;
                String cancle = GHHelper.getInstance().getString(R.string.use_now);
                String isfinshbuy = GHHelper.getInstance().getString(R.string.re_evaluation);
                confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(cancle, isfinshbuy, confirm, this);
            }
            confirmCancelDialogFragment.show(getFManager(), "");
        }
    }

    @Override
    public void goUserInfo() {
        if (fundAccoutContentBean != null) {
            GHAppUtils.goWebForParameter(fundAccoutContentBean.jjd_user_info_url);
        }
    }

    @Override
    public void cancle() {

    }

    @Override
    public void comfirm() {
        // Opens the same risk-test page as goLevel's default branch, with from=setting as a query
        // parameter.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk?from=setting");
    }
}
