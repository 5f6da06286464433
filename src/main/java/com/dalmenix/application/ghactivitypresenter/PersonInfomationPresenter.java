/*
 * Backs the personal information screen. It loads the user profile for display and caches the fund
 * account data. `goUserInfo` and `goLevel` do nothing until `getFundAccountInfo` has succeeded.
 * The presenter is also the confirm/cancel callback for the risk level dialog it opens.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.PersonInfomationIPresenter;
import com.dalmenix.application.ghactivityiview.PersonInfomationIView;
import com.dalmenix.application.ghapibean.FundAccoutApiBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

public class PersonInfomationPresenter extends GHPresenter<PersonInfomationIView> implements PersonInfomationIPresenter, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Set only by a successful `getFundAccountInfo`; null until then, which makes `goUserInfo` and
     * `goLevel` do nothing.
     */
    FundAccoutApiBean.FundAccoutContentBean fundAccoutContentBean;
    @Background
    @Override
    public void getUserData() {
        // The profile is passed to the view only for a non-null, successful response; otherwise
        // the view is left unchanged.
        ProfileBeanApiBean profileBeanApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
        if (profileBeanApiBean != null && profileBeanApiBean.success) {
            getView().setUseData(profileBeanApiBean);
        }
    }

    @Background
    @Override
    public void getFundAccountInfo() {
        FundAccoutApiBean fundAccoutApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getFundAccountInfo();
        if (fundAccoutApiBean != null && fundAccoutApiBean.success) {
            fundAccoutContentBean = fundAccoutApiBean.data;
        }
    }

    @Override
    public void goUserInfo() {
        if (fundAccoutContentBean != null)
            GHAppUtils.goWebForParameter(fundAccoutContentBean.jjd_user_info_url);
    }

    @Override
    public void goLevel() {

        if (fundAccoutContentBean != null) {
            String level = "";
            switch (fundAccoutContentBean.risk_ability) {
                case "R1":
                    level = GHHelper.getInstance().getString(R.string.fund_r1);
                    break;
                case "R2":
                    level = GHHelper.getInstance().getString(R.string.fund_r2);
                    break;
                case "R3":
                    level = GHHelper.getInstance().getString(R.string.fund_r3);
                    break;
                case "R4":
                    level = GHHelper.getInstance().getString(R.string.fund_r4);
                    break;
                case "R5":
                    level = GHHelper.getInstance().getString(R.string.fund_r5);
                    break;

                default:
                    GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk");
                    return;
            }

            // The dialog text is the "your evaluation level" label with the level description on
            // the next line.
            String evaluationText = GHHelper.getInstance().getString(R.string.your_evaluation_level) + "\n" + level;

            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.use_now), GHHelper.getInstance().getString(R.string.re_evaluation), evaluationText, this);
            confirmCancelDialogFragment.show(getFManager(), "");
        }
    }

    /**
     * Opens the risk evaluation page with `from=setting`, so the user can redo the evaluation from
     * this screen.
     */
    @Override
    public void comfirm() {
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk?from=setting");
    }

    /**
     * Cancelling only closes the dialog; nothing else happens.
     */
    @Override
    public void cancle() {
    }
}
