/*
 * Hosts a single AvailableCouponHoarderFragment in the activity_to_fragment container, under the
 * shared action bar layout. initData sets the title and adds the fragment only when the container
 * is empty. The title goes through setActionbarTitle, which also writes it into the injected
 * tvTitle, and the left button finishes the activity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.AvailableCouponHoarderFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

/**
 * 可用券页面
 */
public class AvailableCouponHoarderActivity extends GHABActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_to_fragment;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.available_coupon_hoarder), 0);

        // An occupied container, as after recreation restores the earlier fragment, means no
        // second copy is stacked on top.
        if (getFManager().findFragmentById(R.id.activity_to_fragment) != null) return;
        AvailableCouponHoarderFragment fragment = new AvailableCouponHoarderFragment();
        // Adding and showing are two separate transactions, and each uses commitAllowingStateLoss,
        // which does not throw if state was already saved.
        getFManager().beginTransaction().add(R.id.activity_to_fragment, fragment).commitAllowingStateLoss();
        getFManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText(((String) title));
    }

    public void finish(View view) {
        activityFinish();
    }


}
