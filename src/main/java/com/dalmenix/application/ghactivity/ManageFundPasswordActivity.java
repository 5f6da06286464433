/*
 * Fund password screen that reuses the depository layout. initData makes both rows visible and
 * relabels them as change and retrieve. Each row, when tapped, opens a URL held on LocalUserBean
 * through GHAppUtils.urlGoActivity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

/**
 * 资金密码管理
 *
 */
@SuppressWarnings("JavaDoc")
public class ManageFundPasswordActivity extends GHABActivity {
    TextView tvTitle;
    TextView hengfengPasswordView;
    TextView guangfaPasswordView;

    public void left(View view) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(R.string.modify_fund_password);
        // Both rows are shown explicitly, and no account check hides either one, unlike the
        // depository screen.
        hengfengPasswordView.setVisibility(View.VISIBLE);
        guangfaPasswordView.setVisibility(View.VISIBLE);
        hengfengPasswordView.setText(GHHelper.getString(R.string.change_fund_password));
        guangfaPasswordView.setText(GHHelper.getString(R.string.retrieve_fund_password));
    }

    public void manageHengfengPassword(View view) {
        // change_url is read at tap time, so the value current when the user taps is the one
        // opened.
        GHAppUtils.urlGoActivity(LocalUserBean.getIntance().change_url, false);
    }

    public void manageGuangfaPassword(View view) {
        // reset_url is read at tap time in the same way, and false is passed just as for the
        // change row.
        GHAppUtils.urlGoActivity(LocalUserBean.getIntance().reset_url, false);
    }


    @Override public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override public int layoutId() {
        return R.layout.manage_depository_password;
    }
}
