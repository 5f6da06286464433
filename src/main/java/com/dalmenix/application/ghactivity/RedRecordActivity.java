/*
 * Shows one RedRecordListFragment under a title read from the use_red_record string, with tv_left
 * closing the screen. It keeps the base class's layout, since layoutId is not overridden here.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.RedRecordListFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class RedRecordActivity extends GHABActivity {

    TextView tv_title;

    @Override
    public void setActionbarTitle(Object title, int from) {
        super.setActionbarTitle(title, from);
        tv_title.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.use_red_record),0);
        // On recreation the title is still set, but the list fragment is added only on first
        // start.
        if (savedInstanceState != null) return;
        commitFragment(new RedRecordListFragment());
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    public void finish(View view) {
        activityFinish();
    }
}
