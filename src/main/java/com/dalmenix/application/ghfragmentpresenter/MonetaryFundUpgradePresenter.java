/*
 * Asks the login-scoped service to upgrade the money fund and reports the outcome to the view. The
 * finally always calls myFragmentDismiss, passing true only when a non-null successful response
 * arrived, so the fragment is dismissed even if the request throws. On success, success() runs
 * before that dismiss.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghfragmentipresenter.MonetaryFundUpgradeIPresenter;
import com.dalmenix.application.ghfragmentiview.MonetaryFundUpgradeIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class MonetaryFundUpgradePresenter extends GHPresenter<MonetaryFundUpgradeIView> implements MonetaryFundUpgradeIPresenter {
    @Override
    @Background
    public void monetaryFundUpgrade() {
        boolean upgrade = false;
        try {
            BaseApiBean upgradeMoneyFundApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().upgradeMoneyFund();
            if (upgradeMoneyFundApiBean != null && upgradeMoneyFundApiBean.success) {
                upgrade = true;
                getView().success();
            }
        } finally {
            getView().myFragmentDismiss(upgrade);
        }
    }
}
