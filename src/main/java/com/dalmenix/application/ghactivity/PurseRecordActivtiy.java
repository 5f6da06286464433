/*
 * Shows two transaction-record lists on one screen and switches between them with two radio
 * buttons. initData sets the title, creates or recovers both list fragments in fl_content, then
 * selects the purse list. rbSxbRecord and rbPurseRecord swap the colours of the two title lines
 * and hide one fragment while showing the other. The injector fills the view fields, and all three
 * methods share the two fragment fields.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.PurseRecordListFragment;
import com.dalmenix.application.ghfragment.SxbRecordListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
public class PurseRecordActivtiy extends GHABActivity {

    TextView tv_title;
    View vTitleLineOne;
    View vTitleLineTwo;
    RadioButton rbSxbRecord;
    RadioButton rbPurseRecord;

    private PurseRecordListFragment purseRecordListFragment;
    private SxbRecordListFragment sxbRecordListFragment;

    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        // The title must be a String or this cast throws; the string resource passed from initData
        // meets that, and tv_title must already be bound or setText throws NullPointerException.
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_purse_record_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);
        sxbRecordListFragment = new SxbRecordListFragment();
        purseRecordListFragment = new PurseRecordListFragment();
        // Both lists go into the same container and stay attached. Switching tabs only shows or
        // hides them, so neither list is rebuilt.
        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (savedInstanceState == null) {
            commitFragment(R.id.fl_content, sxbRecordListFragment);
            commitFragment(R.id.fl_content, purseRecordListFragment);
        } else {
            sxbRecordListFragment = (SxbRecordListFragment) getFManager().findFragmentByTag(SxbRecordListFragment.class.getSimpleName());
            purseRecordListFragment = (PurseRecordListFragment) getFManager().findFragmentByTag(PurseRecordListFragment.class.getSimpleName());
        }
        // Selects the purse tab at start. Passing a null view is fine because neither handler
        // reads its argument.
        rbPurseRecord(null);
        getFManager().beginTransaction().show(purseRecordListFragment).commitAllowingStateLoss();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View view) {
        activityFinish();
    }

    /**
     * Hide and show go in two separate commits, each allowed after state is saved, so a tab switch
     * does not fail on a screen whose state was already saved; the two lines swap colours relative
     * to rbPurseRecord.
     */
    public void rbSxbRecord(View view) {
        vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_30455D));
        getFManager().beginTransaction().hide(purseRecordListFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(sxbRecordListFragment).commitAllowingStateLoss();
    }

    public void rbPurseRecord(View view) {
        vTitleLineOne.setBackgroundColor(getResources().getColor(R.color.bg_30455D));
        vTitleLineTwo.setBackgroundColor(getResources().getColor(R.color.bg_ffffff));
        getFManager().beginTransaction().show(purseRecordListFragment).commitAllowingStateLoss();
        getFManager().beginTransaction().hide(sxbRecordListFragment).commitAllowingStateLoss();
    }
}
