/*
 * Shows the authentication-success page. It sets the action-bar title and places
 * AuthorizationSuccessFragment into fl_content of the activity_my_integral layout; the left button
 * closes the page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.AuthorizationSuccessFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 认证成功页面
 */
public class AuthorizationSuccessActivtiy extends GHABActivity {
    TextView tv_title;
    @Override
    public void setActionbarTitle(Object title, int resId) {
        super.setActionbarTitle(title, resId);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        AuthorizationSuccessFragment authorizationSuccessFragment = new AuthorizationSuccessFragment();
        // The title is set before the early return, so it also appears when the activity is
        // recreated. Only the fragment commit is skipped then, because Android restores the saved
        // fragment.
        setActionbarTitle(getResources().getString(R.string.act_title_authentication_success), 0);
        if (savedInstanceState != null) return;
        commitFragment(R.id.fl_content, authorizationSuccessFragment);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_integral;
    }
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }
}
