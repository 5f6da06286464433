/*
 * Shows one purse record list under the shared action bar, with tv_left closing the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.PurseRecordListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class PurseRecordListActivity extends GHABActivity {

    TextView tv_title;

    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        // Casting title to String means only String titles are accepted.
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sxb_record_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);
        // The title is set before this return, so a recreated screen still gets it. The fragment
        // is created only on first start, since the fragment manager brings the earlier one back.
        if (savedInstanceState != null) return;
        PurseRecordListFragment purseRecordListFragment = new PurseRecordListFragment();
        commitFragment(R.id.fl_content, purseRecordListFragment);
        getFManager().beginTransaction().show(purseRecordListFragment).commitAllowingStateLoss();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View view) {
        activityFinish();
    }
}
