/*
 * Menu screen for the transaction password: one row opens ModifyNumberPasswordActivity, the other
 * goes through GHGoActivityUtils to the find-password identity screen, and the back button
 * finishes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class ManageTransactionPasswordActivity extends GHABActivity {
    @InjectView(R.id.rl_modify_transaction_password)
    View modifyTransactionPassword;
    @InjectView(R.id.rl_find_transaction_password)
    View findTransactionPassword;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int layoutId() {
        return R.layout.activity_manage_transaction_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The overridden setActionbarTitle writes into tv_title, so the views must already be
        // bound when this runs.
        setActionbarTitle(getResources().getString(R.string.manage_transaction_password), 0);

    }

    @OnClick(R.id.rl_modify_transaction_password)
    public void go2ModifyTransactionPassword() {
        intent2Activity(ModifyNumberPasswordActivity.class);
    }

    @OnClick(R.id.rl_find_transaction_password)
    public void go2FindTransactionPassword() {
        GHGoActivityUtils.goHengFengFindPasswordIdentityActivity();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object value, int centerTitleTag) {
        super.setActionbarTitle(value, centerTitleTag);
        // The value is cast, so it must be a String; any other type throws ClassCastException.
        tv_title.setText((String) value);
    }

    @OnClick(R.id.tv_left)
    public void finish(View view){
        activityFinish();
    }
}
