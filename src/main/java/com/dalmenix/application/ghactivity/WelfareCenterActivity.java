/*
 * Screen that hosts a WelfareCenterFragment in the content frame under a custom action bar with a
 * title and a right-hand exchange label; tapping that label opens the exchange screen and the left
 * one finishes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.WelfareCenterFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class WelfareCenterActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sxb_record_list;
    }

    @Override
    public void setActionbarTitle(Object content, int type) {
        super.setActionbarTitle(content, type);
        // content must be a String, or the cast throws; the right label is reset on every call.
        tv_title.setText((String) content);
        tvRight.setText(getResources().getString(R.string.exchange));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.welfare_center), 0);
        // The title is set before this return so a recreated activity still shows it, while the
        // fragment is only created on a first launch.
        if (savedInstanceState != null) return;
        WelfareCenterFragment welfareCenterFragment = new WelfareCenterFragment();
        commitFragment(R.id.fl_content, welfareCenterFragment);
        getFManager().beginTransaction().show(welfareCenterFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @OnClick(R.id.tv_right)
    public void exchange(View view) {
        ExchangeActivtiy.startExchangeActivtiy();
    }

}
