/*
 * Shows the depository password screen with a title and two password rows. initData reads the
 * injected fields, so they must already be bound by the time it runs. It hides the second row when
 * the local user has no gf account, then asks the presenter to reset that password with an empty
 * string. Tapping the row first goes through AccountChangeService, and only that service's onNext
 * callback asks the presenter to open the password page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.ManageDepositoryPasswordIPresenter;
import com.dalmenix.application.ghactivityiview.ManageDepositoryPasswordIView;
import com.dalmenix.application.ghactivitypresenter.ManageDepositoryPasswordPresenter;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghservice.AccountChangeService;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@SuppressWarnings("JavaDoc")
@Presenter(ManageDepositoryPasswordPresenter.class)
public class ManageDepositoryPasswordActivity extends GHABActivity<ManageDepositoryPasswordIPresenter>
        implements ManageDepositoryPasswordIView {
    TextView tvTitle;
    View hengfengPasswordView;
    View guangfaPasswordView;

    public void left(View view) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(R.string.manage_depository_password);
        // has_gf_account is read once here, so a row hidden at this point stays hidden for the
        // life of this instance.
        if (!LocalUserBean.getIntance().has_gf_account) {
            guangfaPasswordView.setVisibility(View.GONE);
        }
        // This call runs on every initData, with an empty string, whether or not the row was
        // hidden.
        getPresenter().resetGuangfaPassword("");
    }

    public void manageGuangfaPassword(View view) {
        // Navigation is deferred to onNext, so if the service never calls back, the tap has no
        // effect.
        AccountChangeService.checkNeedChangeOrMerge("", new AccountChangeService.ChangeOrMergeListener() {
            @Override
            public void onNext() {
                getPresenter().goGuangfaPasswordPage();
            }
        });
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        // This is the same layout that ManageFundPasswordActivity uses, so the same row ids bind
        // on both screens.
        return R.layout.manage_depository_password;
    }

}
