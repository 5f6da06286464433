/*
 * Hosts a single SxbRecordListFragment in fl_content under the transaction_record title; the
 * fragment does the listing, and the left action bar view closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.SxbRecordListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class SxbRecordListActivity extends GHABActivity {
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object data, int height) {
        super.setActionbarTitle(data, height);
        tv_title.setText((String)data);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.transaction_record), 0);
        // On recreation the fragment manager restores the earlier fragment, so returning here
        // avoids adding a second copy. The title is still set above because the views are new.
        if (savedInstanceState != null) return;
        SxbRecordListFragment fragment = new SxbRecordListFragment();
        commitFragment(R.id.fl_content, fragment);
        // commitAllowingStateLoss lets this show step go through even when state has already been
        // saved, instead of throwing.
        getFManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void finish(View v) {
        activityFinish();
    }


    @Override
    public int layoutId() {
        return R.layout.activity_sxb_record_list;
    }
}
