/*
 * Shows supported banks and their limits: a fixed title, and on first creation a
 * GHSupportBankFragment. tv_left closes the page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.GHSupportBankFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 支持银行及限额页面；GHSupportBankFragment 自己从 intent 中读取 business_code
 */
public class GHSupportBankActivity extends GHABActivity {

    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle("支持银行", 0);
        // A restored activity keeps the fragment the fragment manager brings back, so only a fresh
        // start commits one.
        if (savedInstanceState != null) return;
        commitFragment(new GHSupportBankFragment());
    }

    /**
     * tv_left 的点击，由 view injector 绑定
     */
    public void finish(View obj) {
        activityFinish();
    }
}
