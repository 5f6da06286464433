/*
 * Hosts the fund history-worth fragment. initData sets the title, reads the fund code string from
 * the intent and passes it unchanged, even if null, to a new SMFundHistoryWorthFragment under the
 * same key. It then attaches the fragment to android.R.id.custom, and the back button finishes the
 * activity.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.SMFundHistoryWorthFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class SMFundHistoryWorthActivtiy extends GHABActivity {

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void setActionbarTitle(Object data, int type) {
        super.setActionbarTitle(data, type);
        tv_title.setText((String) data);
    }

    String fundCode;

    public static final String SMFUNDHISTORYWORTYTAG = "SMFundHistoryWorthTag";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.history_worth), 0);
        Intent intent = getIntent();
        fundCode = intent.getStringExtra(SMFUNDHISTORYWORTYTAG);
        // fundCode is read before this check, so it is set on recreation too, while the fragment
        // manager restores the fragment itself.
        if (savedInstanceState != null) return;
        SMFundHistoryWorthFragment smFundHistoryWorthFragment = new SMFundHistoryWorthFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SMFUNDHISTORYWORTYTAG, fundCode);
        smFundHistoryWorthFragment.setArguments(bundle);
        // Tagged with the fragment's simple class name, so it can be found later through
        // findFragmentByTag.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.custom, smFundHistoryWorthFragment, SMFundHistoryWorthFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction()
                .show(smFundHistoryWorthFragment)
                .commitAllowingStateLoss();
    }


    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }
}
