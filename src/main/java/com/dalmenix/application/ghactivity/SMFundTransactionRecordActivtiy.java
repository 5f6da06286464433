/*
 * Hosts the transaction-record fragment under an action bar. The layouts come from
 * actionBarLayoutID and layoutId. initData sets the title from a string resource and, on a fresh
 * start only, adds a new SMFundTransactionRecordFragment into fl_content. The left action-bar view
 * closes the screen through finish(View).
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.SMFundTransactionRecordFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class SMFundTransactionRecordActivtiy extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;



    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int lOrR) {
        super.setActionbarTitle(title, lOrR);
        // The title must be a String or the cast throws, and tv_title must already be injected.
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_integral;
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);

        // A restored activity already holds its fragment, so adding another would duplicate it
        // under the same tag.
        if (savedInstanceState != null) return;
        SMFundTransactionRecordFragment sMFundTransactionRecordFragment = new SMFundTransactionRecordFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, sMFundTransactionRecordFragment, SMFundTransactionRecordFragment.class.getSimpleName()).commitAllowingStateLoss();
        // Add and show go in separate commits, and both are allowed after state has been saved.
        getSupportFragmentManager().beginTransaction().show(sMFundTransactionRecordFragment).commitAllowingStateLoss();
    }
}
