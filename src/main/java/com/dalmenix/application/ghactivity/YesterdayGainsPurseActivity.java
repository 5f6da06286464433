/*
 * Shows the purse yesterday-income screen. initData reads uid from the launch extras, sets the
 * title and, on a first start only, adds a YesterdayGainsPurseFragment that carries that uid.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.YesterdayGainsPurseFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/** 描述：昨日收益 */


public class YesterdayGainsPurseActivity extends GHABActivity {
    int uid;
     TextView tv_title;

    @Override public void setActionbarTitle(Object mTitle, int visibility) {
        super.setActionbarTitle(mTitle, visibility);
        tv_title.setText((String) mTitle);
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getInt returns 0 when the extras hold no uid entry.
        uid = getIntent().getExtras().getInt("uid");
        setActionbarTitle(getResources().getString(R.string.yesterday_income), 0);
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a duplicate in fl_content.
        if (savedInstanceState != null) return;
        Bundle args=new Bundle();
        args.putInt("uid",uid);
        YesterdayGainsPurseFragment yesterdayGainsPurseFragment=new YesterdayGainsPurseFragment();
        yesterdayGainsPurseFragment.setArguments(args);
        getFManager().beginTransaction().add(R.id.fl_content,yesterdayGainsPurseFragment).commitAllowingStateLoss();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_purse_yesterday_gains;
    }
    /**
     * Click target bound to tv_left; the View argument is unused.
     */
    public void finish(View view){
        activityFinish();
    }
}
