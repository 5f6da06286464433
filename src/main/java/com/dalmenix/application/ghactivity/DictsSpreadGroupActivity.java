/*
 * Screen that shows DictsSpreadGroupFragment under a shared action-bar layout whose title view is
 * bound by the matching injector.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.DictsSpreadGroupFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class DictsSpreadGroupActivity extends GHABActivity {


    TextView tv_title;

    @Override
    public int actionBarLayoutID()
    {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int type)
    {
        super.setActionbarTitle(title, type);
        // The title is cast to String, so callers must pass a String.
        tv_title.setText((String)title);
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);

        setActionbarTitle(getResources().getString(R.string.dicts_group),0);
        // The fragment is only committed on a fresh start; on recreation the fragment manager
        // restores the existing one, and committing again would add a duplicate.
        if (savedInstanceState == null) commitFragment(new DictsSpreadGroupFragment());
        showContent();

    }

    public void finish(View obj)
    {
        activityFinish();
    }

}
