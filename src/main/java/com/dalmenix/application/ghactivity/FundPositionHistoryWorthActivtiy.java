/*
 * Hosts the history worth list of one held fund. invoke puts the fund code in the extras and
 * starts the activity; initData sets the title and reads the code. It then adds one
 * FundPositionHistoryWorthFragment with the same code into the android.R.id.custom container,
 * unless a fragment is already registered under the tag.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.FundPositionHistoryWorthFragment;
import com.dalmenix.application.ghfragment.SMFundHistoryWorthFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

/**
 * @des 全部持仓历史净值
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FundPositionHistoryWorthActivtiy extends GHABActivity {
    TextView tv_title;

    /**
     * Key shared by the Intent extras and the fragment arguments, so the fragment reads the code
     * under the same name.
     */
    public static final String FUNDHISTORYWORTYTAG = "FundHistoryWorthTag";

    @Override
    public void setActionbarTitle(Object title, int showType) {
        super.setActionbarTitle(title, showType);
        tv_title.setText((String) title);
    }

    /**
     * Static starter: the fund code is the only extra, stored under FUNDHISTORYWORTYTAG.
     */
    public static void invoke(String fundCode) {
        Bundle b = new Bundle();
        b.putString(FUNDHISTORYWORTYTAG, fundCode);
        GHHelper.intentTo(FundPositionHistoryWorthActivtiy.class, b);
    }

    String fundCode;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.history_worth), 0);
        fundCode = getIntent().getStringExtra(FUNDHISTORYWORTYTAG);
        // The lookup tag matches the tag used in add below, so a fragment restored after
        // recreation is found and a second copy is not added.
        if (getSupportFragmentManager().findFragmentByTag(SMFundHistoryWorthFragment.class.getSimpleName()) != null) {
            return;
        }
        FundPositionHistoryWorthFragment fundHistoryWorthFragment = new FundPositionHistoryWorthFragment();
        Bundle b = new Bundle();
        b.putString(FUNDHISTORYWORTYTAG, fundCode);
        fundHistoryWorthFragment.setArguments(b);
        // The fragment is added under SMFundHistoryWorthFragment's simple name as its tag, the
        // same name the check above looks for.
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fundHistoryWorthFragment, SMFundHistoryWorthFragment.class.getSimpleName()).commitAllowingStateLoss();
        // Shows the just-added fragment in a second transaction; both allow state loss, so they
        // still commit after the state is saved.
        getSupportFragmentManager().beginTransaction().show(fundHistoryWorthFragment).commitAllowingStateLoss();
    }

    /**
     * Click target for tv_left, wired by the view binder.
     */
    public void finish(View v) {
        activityFinish();
    }

    /************************************其他区*************************************/
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

}
