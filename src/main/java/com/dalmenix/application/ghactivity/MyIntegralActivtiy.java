/*
 * Shows the user's points page: a custom action bar titled from the my_integral string, above a
 * MyIntegralFragment placed in fl_content. initData sets the title on every creation, but adds the
 * fragment only on a fresh start.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghfragment.MyIntegralFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class MyIntegralActivtiy extends GHABActivity {


    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object title, int viewid) {
        super.setActionbarTitle(title, viewid);
        tv_title.setText((String) title);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setActionbarTitle(getResources().getString(R.string.my_integral), 0);
        // When saved state exists, the fragment manager restores the earlier fragment itself.
        // Returning here avoids stacking a second MyIntegralFragment in fl_content.
        if (saveInstanceState != null) return;
        MyIntegralFragment myIntegralMallFragment = new MyIntegralFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, myIntegralMallFragment, MyIntegralFragment.class.getSimpleName()).commitAllowingStateLoss();
        // The show runs as its own transaction after the add is committed.
        getSupportFragmentManager().beginTransaction().show(myIntegralMallFragment).commitAllowingStateLoss();
    }

    /**
     * An overload bound to tv_left; it does not override Activity.finish().
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }
}
