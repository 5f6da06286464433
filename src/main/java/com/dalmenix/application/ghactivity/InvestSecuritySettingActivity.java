/*
 * Shows the investment security settings screen: the gh_actionbar layout provides the action bar,
 * setActionbarTitle mirrors the title into tv_title, and initData sets the title from
 * R.string.invest_security_setting before adding an InvestSecuritySettingFragment.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.InvestSecuritySettingFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class InvestSecuritySettingActivity extends GHABActivity {
    TextView tv_title;

    public void finish(View view) {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }


    @Override
    public void setActionbarTitle(Object text, int resId) {
        super.setActionbarTitle(text, resId);
        tv_title.setText((String) text);
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        setActionbarTitle(getResources().getString(R.string.invest_security_setting), 0);
        // When a bundle is passed, the method returns after setting the title, so no fragment is
        // committed on that path.
        if (bundle != null) return;
        InvestSecuritySettingFragment investSecuritySettingFragment = new InvestSecuritySettingFragment();
        commitFragment(investSecuritySettingFragment);
    }


}
